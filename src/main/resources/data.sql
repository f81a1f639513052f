-- Data the application needs at start

-- == platform ==
insert into t00_user (username, realname, secretlevel, showstyle) values ('admin', '管理员', '3', '1');

-- == issue 4: a template's query: SQL, temporary tables, tables and joins ==
-- the application's own database: its query bean is avpdb, its update bean (T12306) avpdbUpdate
insert into t01_db_link (dblinkkey, dblinkname, itablespace, dbuser) values ('avpdb', '本系统数据库', 'PUBLIC', 'SA');
insert into t00_code (codetype, code, codename, dispseq) values ('T12306', 'avpdb', 'avpdbUpdate', 1);
insert into t00_code (codetype, code, codename, dispseq) select 'T10002', '1', '是', 1 from dual where not exists (select 1 from t00_code where codetype = 'T10002' and code = '1');
insert into t00_code (codetype, code, codename, dispseq) select 'T10002', '0', '否', 2 from dual where not exists (select 1 from t00_code where codetype = 'T10002' and code = '0');
-- the statistic modes and the sampling modes the query engine knows
insert into t00_code (codetype, code, codename, dispseq) values ('T12025', 'sum', '合计', 1);
insert into t00_code (codetype, code, codename, dispseq) values ('T12025', 'avg', '平均', 2);
insert into t00_code (codetype, code, codename, dispseq) values ('T12025', 'max', '最大', 3);
insert into t00_code (codetype, code, codename, dispseq) values ('T12025', 'min', '最小', 4);
insert into t00_code (codetype, code, codename, dispseq) values ('T12025', 'count', '笔数', 5);
insert into t00_code (codetype, code, codename, dispseq) values ('T12026', '1', '随机抽样(按笔数)', 1);
insert into t00_code (codetype, code, codename, dispseq) values ('T12026', '2', '随机抽样(按比例%)', 2);
insert into t00_code (codetype, code, codename, dispseq) values ('T12026', '3', '等距抽样(按间隔)', 3);
