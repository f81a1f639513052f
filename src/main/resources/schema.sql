-- Schema of the application on HSQLDB with Oracle syntax (jdbc:hsqldb:mem:avp;sql.syntax_ora=true)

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

-- == issue 4: a template's query: SQL, temporary tables, tables and joins ==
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

-- a template's result columns and display columns
create table t02_tp_exec_rst (
	outcolkey varchar(20) primary key,
	tplakey varchar(20),
	outcolcd varchar(1000),
	outcolname varchar(200),
	colaliascd varchar(60),
	outcoltype varchar(10),
	coldatatype varchar(10),
	isout varchar(10),
	pseudocode varchar(1000),
	dispstyle varchar(10),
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
	iscdchg varchar(10),
	catecd varchar(60),
	dispstyle varchar(10),
	align varchar(10),
	isjump varchar(10),
	datasrc varchar(10),
	outcont varchar(1000),
	dictcd varchar(60),
	disptype varchar(10) default '1',
	isenable varchar(10) default '1',
	isdesensitization varchar(10),
	desenlevel varchar(10),
	desentype varchar(10)
);
create sequence t02_tp_disp_rst__dispcolkey start with 1000;

-- a template's input values (the codes its SQL uses)
create table t02_page_in_val (
	parmvalkey integer primary key,
	parmkey integer,
	tplakey varchar(20),
	parmcd varchar(60),
	parmname varchar(200),
	isvalcol varchar(10),
	ishidecol varchar(10),
	isness varchar(10),
	parmseq integer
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

-- the jumps from a template's display columns, with their conditions and parameters
create table t02_jump_tp (
	jumpkey integer primary key,
	tplakey varchar(20),
	dispcolkey integer,
	jumptplakey varchar(20),
	jumpmode varchar(10),
	jumpseq integer,
	jumpparm varchar(2000),
	dispjumpcond varchar(2000),
	dispjumpparm varchar(2000)
);
create table t02_cond_sub (
	tplakey varchar(20),
	jumpkey integer,
	colaliascd varchar(60),
	cmpsym varchar(20),
	cmpcolcd varchar(60),
	cmpval varchar(200),
	condtype varchar(10),
	coldatatype varchar(10)
);
create table t02_parm_sub (
	jumpparmkey integer primary key,
	jumpkey integer,
	tplakey varchar(20),
	outcolkey varchar(20),
	parmvalkey integer,
	parmval varchar(200),
	cmptype varchar(10)
);
