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
