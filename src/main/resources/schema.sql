-- Schema of the application on HSQLDB with Oracle syntax (jdbc:hsqldb:mem:avp;sql.syntax_ora=true;sql.avg_scale=10)

-- == platform ==
create table t00_code (
	codetype varchar(60) not null,
	code varchar(60) not null,
	codename varchar(200),
	dispseq integer default 0,
	primary key (codetype, code)
);

create table t00_user (
	username varchar(60) primary key,
	realname varchar(100),
	secretlevel varchar(10),
	showstyle varchar(20)
);

create table t00_operate_log (
	username varchar(60),
	ipaddress varchar(60),
	funccode varchar(20),
	objkey varchar(60),
	objname varchar(200),
	result varchar(10),
	des varchar(500),
	optime varchar(20)
);

-- == templates ==
create table t02_tp_bas_inf (
	tplakey varchar(20) primary key,
	tplaname varchar(200),
	tplacd varchar(60),
	tplacatecd varchar(60),
	tplatype varchar(10),
	busstypecd varchar(60),
	fundes varchar(1000),
	isdisp varchar(10),
	ispage varchar(10),
	pagerecnum varchar(10),
	pagetype varchar(10),
	rsltdisptype varchar(10),
	rsltmode varchar(20),
	condtype varchar(20),
	condnum integer,
	querytype varchar(10),
	qryconncd varchar(60),
	useauth varchar(200),
	speckey integer,
	itemkey varchar(200),
	scriptcd varchar(4000),
	backexec varchar(10),
	dispseq varchar(10),
	tplastat varchar(10),
	tplareqstat varchar(10),
	creator varchar(60),
	createdate varchar(20),
	modifier varchar(60),
	modifydate varchar(20),
	publisher varchar(60),
	publishdate varchar(20)
);
create sequence t02_tp_bas_inf__tplakey start with 1000;

-- == the search engine ==
create table t02_srch_eng_inf (
	srchengkey varchar(20) primary key,
	srchengname varchar(200),
	fundes varchar(1000),
	srchengstat varchar(10),
	reqstat varchar(10),
	crltsrchrowcnt integer,
	crltsrchcolcnt integer,
	dispseq integer,
	creator varchar(60),
	createdate varchar(20),
	modifier varchar(60),
	modifydate varchar(20),
	publisher varchar(60),
	publishdate varchar(20)
);
create sequence t02_srch_eng_inf__srchengkey start with 1000;

create table t02_srch_eng_log (
	logid varchar(20) primary key,
	srchengkey varchar(20),
	optype varchar(10),
	opdes varchar(500),
	opuser varchar(60),
	opdate varchar(20)
);
create sequence t02_srch_eng_log__logid start with 1000;

create table t02_srch_eng_parm (
	parmkey varchar(20) primary key,
	srchengkey varchar(20),
	parmname varchar(200),
	parmcate varchar(10),
	parmmode varchar(10),
	parmdes varchar(1000),
	parmtype varchar(10),
	defaultval varchar(200),
	minlen integer,
	maxlen integer,
	warning varchar(200),
	displen integer,
	dispseq integer,
	isness varchar(10),
	ishidecol varchar(10),
	issysparm varchar(10),
	sysinparmkey integer,
	tagetcod varchar(200),
	systemflag varchar(60),
	keyvisible varchar(10),
	creator varchar(60),
	createdate varchar(20),
	modifier varchar(60),
	modifydate varchar(20)
);
create sequence t02_srch_eng_parm__parmkey start with 1000;

-- the elements of an engine parameter (one per attribute of its input type), parmelmtcod = p_<parmkey><attacd>
create table t02_parm_elmt (
	parmelmtkey varchar(20) primary key,
	srchengkey varchar(20),
	parmkey varchar(20),
	parmelmtcod varchar(100),
	parmelmtname varchar(200),
	parmelmtseq integer
);
create sequence t02_parm_elmt__parmelmtkey start with 1000;

-- which engine element (or fixed value) feeds which input value of the template of a search item
create table t02_parm_elmt_rela (
	srchengkey varchar(20),
	srchcatekey varchar(20),
	tplakey varchar(20),
	parmvalkey varchar(20),
	parmkey varchar(20),
	parmelmtkey varchar(20),
	isvalcol varchar(10),
	parmdefval varchar(200)
);

create table t02_srch_cate (
	srchcatekey varchar(20) primary key,
	srchengkey varchar(20),
	srchcatename varchar(200),
	fundes varchar(1000),
	dispseq integer,
	creator varchar(60),
	createdate varchar(20),
	modifier varchar(60),
	modifydate varchar(20)
);
create sequence t02_srch_cate__srchcatekey start with 1000;

create table t02_srch_inf (
	srchcatekey varchar(20) not null,
	tplakey varchar(20) not null,
	srchname varchar(200),
	jumpcate varchar(10),
	parmstr varchar(4000),
	dispparmstr varchar(4000),
	dispseq integer,
	creator varchar(60),
	createdate varchar(20),
	modifier varchar(60),
	modifydate varchar(20),
	primary key (srchcatekey, tplakey)
);

create table t02_crlt_srch (
	crltsrchkey varchar(20) primary key,
	srchengkey varchar(20),
	crltsrchname varchar(200),
	crltsrchdes varchar(1000),
	crltsrchsql varchar(4000),
	sqltype varchar(10),
	qryconncd varchar(60),
	linkparm varchar(1000),
	dispseq integer,
	creator varchar(60),
	createdate varchar(20),
	modifier varchar(60),
	modifydate varchar(20)
);
create sequence t02_crlt_srch__crltsrchkey start with 1000;
-- == template maintenance and life cycle ==
-- the run log of the templates (no key: one row per query run)
create table t02_tp_log (
	tplakey varchar(20),
	tplaname varchar(200),
	username varchar(60),
	realname varchar(100),
	accaddr varchar(60),
	qrydtt varchar(20),
	qrycond varchar(4000),
	qrytype varchar(10),
	beginrecno varchar(20),
	endrecno varchar(20),
	exectime varchar(20),
	qrysql varchar(4000),
	addqrysql varchar(4000)
);

-- the platform's menu entries; a published template is one (toolkey = tplakey) under its business type
create table t00_tool (
	toolkey varchar(60) primary key,
	uptoolkey varchar(60),
	toolname varchar(200),
	url varchar(500),
	imgurl varchar(200),
	dispseq integer default 0,
	flag varchar(10),
	toollevel integer default 0,
	creator varchar(60),
	createdate varchar(20)
);

-- background tasks (AvpDownloadService): the task, its parameters, an audited download
create table t18_task (
	taskkey varchar(60) primary key,
	businesskey varchar(60),
	tasktype varchar(20),
	statisticdate varchar(20),
	creatuser varchar(60),
	objkey varchar(60),
	objdes varchar(200),
	calstatus varchar(10),
	usetime varchar(20),
	begintime varchar(20),
	endtime varchar(20),
	scantime varchar(20)
);
create table t18_task_para (
	taskkey varchar(60),
	para_code varchar(60),
	subnum varchar(60),
	para_val varchar(4000)
);
create table t18_download (
	dloadkey varchar(60) primary key,
	dloadname varchar(200),
	dloadtype varchar(20),
	minnum varchar(20),
	maxnum varchar(20),
	pagenum varchar(20),
	auditstat varchar(10),
	appname varchar(60),
	apptime varchar(20),
	appdesc varchar(1000)
);

-- parts of a template that its description, copy and delete read (tables of other DAOs)
create table t02_tp_in_parm (
	parmkey varchar(20) primary key,
	tplakey varchar(20),
	parmname varchar(200),
	dispname varchar(200),
	parmtype varchar(20),
	parmintype varchar(20),
	indatatype varchar(20),
	sysinparmkey integer,
	sysinparmcd varchar(60),
	targetcde varchar(200),
	defaultval varchar(200),
	isness varchar(10),
	displen integer,
	dispseq integer,
	maxlen integer,
	minlen integer,
	des varchar(500),
	warning varchar(200),
	systemflag varchar(10),
	keyvisible varchar(10)
);
create sequence t02_tp_in_parm__parmkey start with 1000;
create table t02_page_in_val (
	parmvalkey integer primary key,
	parmkey integer,
	tplakey varchar(20),
	parmcd varchar(60),
	parmname varchar(200),
	parmseq integer,
	isvalcol varchar(10),
	ishidecol varchar(10),
	isness varchar(10)
);
create sequence t02_page_in_val__parmvalkey start with 1000;
create table t02_tp_exec_rst (
	outcolkey varchar(20) primary key,
	tplakey varchar(20),
	outcolcd varchar(1000),
	outcolname varchar(200),
	colaliascd varchar(60),
	outcoltype varchar(10),
	coldatatype varchar(20),
	isout varchar(10),
	pseudocode varchar(1000),
	dispstyle varchar(20),
	scale varchar(10),
	precision varchar(10)
);
create sequence t02_tp_exec_rst__outcolkey start with 1000;
create table t02_tp_disp_rst (
	dispcolkey integer primary key,
	tplakey varchar(20),
	outcolkey varchar(20),
	colaliascd varchar(60),
	dispname varchar(200),
	dispseq integer,
	disptype varchar(20),
	dispstyle varchar(20),
	align varchar(10),
	isjump varchar(10),
	iscdchg varchar(10),
	dictcd varchar(60),
	catecd varchar(60),
	datasrc varchar(200),
	outcont varchar(1000),
	isenable varchar(10),
	isdesensitization varchar(10),
	desenlevel varchar(10),
	desentype varchar(20)
);
create sequence t02_tp_disp_rst__dispcolkey start with 1000;
create table t02_jump_tp (
	jumpkey integer primary key,
	tplakey varchar(20),
	jumptplakey varchar(20),
	jumpmode varchar(10),
	jumpparm varchar(2000),
	dispjumpparm varchar(2000),
	dispjumpcond varchar(2000),
	jumpseq integer,
	dispcolkey integer
);
create sequence t02_jump_tp__jumpkey start with 1000;
create table t02_cond_sub (
	tplakey varchar(20),
	jumpkey integer,
	colaliascd varchar(60),
	coldatatype varchar(20),
	condtype varchar(10),
	cmpcolcd varchar(60),
	cmpsym varchar(20),
	cmpval varchar(500)
);
create table t02_parm_sub (
	jumpparmkey integer primary key,
	tplakey varchar(20),
	jumpkey integer,
	outcolkey varchar(20),
	parmvalkey integer,
	parmval varchar(500),
	cmptype varchar(10)
);
create sequence t02_parm_sub__jumpparmkey start with 1000;
create table t02_tp_cus_action (
	actionkey varchar(20) primary key,
	tplakey varchar(20),
	actionname varchar(200),
	actionurl varchar(500),
	disptype varchar(10),
	submittype varchar(10),
	locatetype varchar(10),
	width integer,
	height integer,
	dispseq integer,
	scriptcd varchar(4000),
	descn varchar(500)
);

-- == a template's query: SQL, temporary tables, tables and joins ==
-- the database links; a template's qryconncd is one of them and names its query bean
create table t01_db_link (
	dblinkkey varchar(60) primary key,
	dblinkname varchar(200),
	itablespace varchar(60),
	dbuser varchar(60)
);
-- the tables the templates may use, among them their temporary tables (tabtype 5, flag 0 = deleted)
create table t01_mt_property (
	tablekey varchar(20) primary key,
	tablecname varchar(200),
	tableename varchar(60),
	tplakey varchar(20),
	dblinkkey varchar(60),
	tabtype varchar(10),
	iscodetable varchar(10),
	isauth varchar(10),
	flag varchar(10),
	creator varchar(60),
	createdate varchar(20)
);
create sequence t01_mt_property__tablekey start with 1000;
-- the Oracle dictionary views the code reads
create view user_tables as
	select table_name from information_schema.tables where table_schema = 'PUBLIC' and table_type <> 'VIEW';
create view user_tab_columns as
	select table_name, column_name, data_type, ordinal_position as column_id
	from information_schema.columns where table_schema = 'PUBLIC';
-- the columns of the tables of t01_mt_property, read from the dictionary
create view t01_mt_col_pro as
	select p.tablekey || '.' || cast(c.column_id as varchar(10)) as colkey, p.tablekey, lower(c.column_name) as colename,
		lower(c.column_name) as colcname, lower(c.data_type) as coltype, c.column_id as colseq
	from t01_mt_property p, user_tab_columns c where c.table_name = upper(p.tableename);
-- a template's SQL; its text is also kept in pieces of 3800 characters (t02_exec_rel_sql)
create table t02_tp_exec_qry (
	execsqlkey varchar(20) primary key,
	tplakey varchar(20),
	execsql varchar(65536),
	execseq integer,
	ismainquery varchar(10),
	recstat varchar(10),
	parmcd varchar(60)
);
create sequence t02_tp_exec_qry__execsqlkey start with 1000;
create table t02_exec_rel_sql (
	execsqlkey varchar(20),
	tplakey varchar(20),
	seq integer,
	execsql varchar(4000)
);
-- a template's tables, the columns taken from them, the join and order conditions and the grouping
create table t02_tp_tab_rel (
	tabrealkey varchar(20) primary key,
	tplakey varchar(20),
	tabkey varchar(20),
	tabenalias varchar(60),
	tabcnalias varchar(200),
	catecd varchar(60),
	des varchar(1000)
);
create sequence t02_tp_tab_rel__tabrealkey start with 1000;
create table t02_tp_col_rel (
	tabrealkey varchar(20),
	tabkey varchar(20),
	colkey varchar(40),
	outcolkey varchar(20),
	dispname varchar(200)
);
create table t02_tp_rel_con (
	tplakey varchar(20) primary key,
	tplarelacond varchar(4000),
	tplpseuarelacond varchar(4000),
	ordercd varchar(1000),
	pseuordercd varchar(1000),
	groupcond varchar(1000),
	sortstyle varchar(60)
);
create table t02_tp_grp_value (
	tplakey varchar(20),
	outcolkey varchar(20),
	funcenname varchar(20),
	groupvalue varchar(1000),
	preugroupvalue varchar(1000),
	other varchar(1000)
);
create table t02_tp_grp_con (
	tplakey varchar(20),
	outcolkey varchar(20),
	groupcol varchar(1000),
	groupseq varchar(10),
	groupvalue varchar(1000),
	preugroupcol varchar(1000),
	preugroupvalue varchar(1000),
	funcenname varchar(20),
	other varchar(1000)
);

-- == a template's result columns, display columns and input parameters ==
-- the input types a parameter may take; each is the Spring bean parm_<sysinparmkey>. parmtype is the
-- parameter type (dictionary T12004) under which the parameter page offers it; iscdt = 1: it needs a target code
create table t02_sys_in_parm (
	sysinparmkey integer primary key,
	parmname varchar(200),
	parmtype varchar(10),
	iscdt varchar(10),
	isuse varchar(10),
	dispseq integer,
	des varchar(500)
);
-- the values an input type gives (the keys its getInputVal puts: p_<parmkey> + attacd); a parameter gets one
-- page value (t02_page_in_val) for each
create table t02_sys_in_val (
	valkey integer primary key,
	sysinparmkey integer,
	attacd varchar(60),
	attaname varchar(200),
	parmseq integer,
	isvalcol varchar(10)
);
-- the functions a computed result column may use, per database type (the part of qryconncd after "_")
create table t02_tp_func (
	dbtype varchar(20),
	funcenname varchar(60),
	funcdes varchar(200),
	funccnname varchar(200)
);

-- == jumps between templates and custom buttons ==
-- the keys of the custom buttons ("action" + the next value)
create sequence t02_tp_cus_action__actionkey start with 1000;
-- the sub-conditions of a join condition (T02_rel_con_subDAO)
create table t02_rel_con_sub (
	relasubkey integer primary key,
	tplakey varchar(20),
	calseq integer,
	subcd varchar(60),
	subcalsymbol varchar(20),
	subvalcd varchar(60),
	subval varchar(500)
);

-- == statistics, reports and charts defined on a template, and their display combinations ==
-- a statistic: satakey S<n>; grp_sel / stat_sel the group and summed columns (colaliascd of display columns)
-- joined by #, stat_mode the modes (T12025) joined by #, isconutall 1: add a total row
create table t02_tp_stat (
	satakey varchar(20) primary key,
	tplakey varchar(20),
	sataname varchar(200),
	grp_sel varchar(2000),
	stat_sel varchar(2000),
	stat_mode varchar(200),
	isconutall varchar(10)
);
create sequence T02_TP_STATKEY start with 1000;
-- a row/column report: reportkey P<n>; disp_cond (column area), row_cond (row area) and data_cond (data area) are
-- descriptors joined by #, each "dispcolkey,name,colaliascd,coldatatype,dispstyle" and for the data area
-- ",<data name>,<aggregation type T40001>" more; colsum / rowsum 1: add column / row totals
create table t02_tp_report (
	reportkey varchar(20) primary key,
	tplakey varchar(20),
	reportname varchar(200),
	disp_cond varchar(4000),
	row_cond varchar(4000),
	data_cond varchar(4000),
	colsum varchar(10),
	rowsum varchar(10)
);
create sequence T02_TP_REPORT__REPORTKEY start with 1000;
-- a chart: chartkey C<n>; charType a FusionCharts type (T10079); row_cond the X axis, disp_cond the series,
-- dataField and sy_cond the values, each "colaliascd,outcolname"; data_begin / data_end the record numbers charted
create table t02_tp_chart (
	chartkey varchar(20) primary key,
	tplakey varchar(20),
	charType varchar(40),
	title varchar(200),
	data_begin varchar(20),
	data_end varchar(20),
	row_cond varchar(200),
	disp_cond varchar(200),
	dataField varchar(200),
	sy_cond varchar(200),
	xaxislabel varchar(200),
	yaxislabel varchar(200),
	syaxislabel varchar(200),
	width varchar(10),
	height varchar(10)
);
create sequence T02_TP_CHATR__CHARTKEY start with 1000;
-- a display combination (a tab of the result page): listkey T<tplakey> (the plain list), P<n> a report or S<n> a
-- statistic; chartkey C<n> a chart; arrangemode 1 side by side, 2 one above the other; seq the tab order
create table t02_tp_show (
	showkey varchar(20) primary key,
	tplakey varchar(20),
	showname varchar(200),
	seq varchar(10),
	arrangemode varchar(10),
	leftsize varchar(10),
	rightsize varchar(10),
	listkey varchar(20),
	listname varchar(200),
	chartkey varchar(20),
	chartname varchar(200)
);
create sequence t02_tp_show__showkey start with 1000;
-- == exports, background runs and audit checklists of a template's results ==
-- the key of a background run or an audited download: D<yyyymmdd><next value>
create sequence T18_download__KEY start with 1000;
-- the audit targets and the checklist types of the audit platform: a target's results go to the checklist
-- table of its type, whose column targetkey holds the target
create table trp_target (
	targetkey varchar(20) primary key,
	targetname varchar(200),
	listype varchar(20)
);
create table t06_checklist_type (
	clisttypekey varchar(20) primary key,
	clisttypename varchar(200),
	clistable varchar(60)
);
-- the checklist table of the seed target (data.sql)
create table t06_checklist_l01 (
	targetkey varchar(20),
	objkey varchar(60),
	objname varchar(200),
	amount varchar(60),
	remark varchar(500)
);
