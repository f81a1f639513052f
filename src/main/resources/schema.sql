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

-- == issue 11: the search engine ==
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
-- also the key of t02_srch_cate rows added through the pages (T02_srch_cateAction)
create sequence t02_crlt_srch__crltsrchkey start with 1000;
