-- Data the application needs at start

-- == platform ==
insert into t00_user (username, realname, secretlevel, showstyle) values ('admin', '管理员', '3', '1');

-- == issue 11: the search engine ==
-- T12005: mode of a search-engine parameter
insert into t00_code (codetype, code, codename, dispseq) values ('T12005', '1', '精确查询', 1);
insert into t00_code (codetype, code, codename, dispseq) values ('T12005', '2', '模糊查询', 2);
-- == issue 3: template maintenance and life cycle ==
-- T12002 模板审批状态 (tplareqstat)
insert into t00_code (codetype, code, codename, dispseq) values ('T12002', '1', '新建', 1);
insert into t00_code (codetype, code, codename, dispseq) values ('T12002', '2', '待审核', 2);
insert into t00_code (codetype, code, codename, dispseq) values ('T12002', '3', '审核通过', 3);
insert into t00_code (codetype, code, codename, dispseq) values ('T12002', '4', '已撤回', 4);
-- T12001 模板类型 (tplatype: 新建 1, 修改 2)
insert into t00_code (codetype, code, codename, dispseq) values ('T12001', '1', '新建', 1);
insert into t00_code (codetype, code, codename, dispseq) values ('T12001', '2', '修改', 2);
-- T10001 模板状态 (tplastat)
insert into t00_code (codetype, code, codename, dispseq) values ('T10001', '0', '未启用', 1);
insert into t00_code (codetype, code, codename, dispseq) values ('T10001', '1', '启用', 2);
insert into t00_code (codetype, code, codename, dispseq) values ('T10001', '2', '停用', 3);
-- T10002 是否
insert into t00_code (codetype, code, codename, dispseq) values ('T10002', '1', '是', 1);
insert into t00_code (codetype, code, codename, dispseq) values ('T10002', '0', '否', 2);
-- T12027 模板应用类型 (tplacatecd: 1 投产时进入菜单)
insert into t00_code (codetype, code, codename, dispseq) values ('T12027', '1', '菜单查询', 1);
insert into t00_code (codetype, code, codename, dispseq) values ('T12027', '2', '下钻查询', 2);
-- T12003 结果显示方式 (rsltdisptype)
insert into t00_code (codetype, code, codename, dispseq) values ('T12003', '1', '水平列表', 1);
insert into t00_code (codetype, code, codename, dispseq) values ('T12003', '2', '垂直列表', 2);
insert into t00_code (codetype, code, codename, dispseq) values ('T12003', '3', '大字段展示', 3);
insert into t00_code (codetype, code, codename, dispseq) values ('T12003', '4', '报表展示', 4);
-- T12018 条件布局 (condtype)
insert into t00_code (codetype, code, codename, dispseq) values ('T12018', '1', '每行一个条件', 1);
insert into t00_code (codetype, code, codename, dispseq) values ('T12018', '2', '每行两个条件', 2);
-- T12019 查询类型 (querytype)
insert into t00_code (codetype, code, codename, dispseq) values ('T12019', '1', 'SQL查询', 1);
insert into t00_code (codetype, code, codename, dispseq) values ('T12019', '2', 'Java查询', 2);
-- T12020 页面类型 (pagetype)
insert into t00_code (codetype, code, codename, dispseq) values ('T12020', '1', '条件页与结果页分开', 1);
insert into t00_code (codetype, code, codename, dispseq) values ('T12020', '2', '条件与结果同页', 2);
-- T12308 结果处理方式 (rsltmode: position n of the string = box rsltmode<n>)
insert into t00_code (codetype, code, codename, dispseq) values ('T12308', '1', '统计', 1);
insert into t00_code (codetype, code, codename, dispseq) values ('T12308', '2', '排序', 2);
insert into t00_code (codetype, code, codename, dispseq) values ('T12308', '3', '抽样（审计）', 3);
insert into t00_code (codetype, code, codename, dispseq) values ('T12308', '5', '导出（审计）', 5);
insert into t00_code (codetype, code, codename, dispseq) values ('T12308', '6', '返回条件页', 6);
insert into t00_code (codetype, code, codename, dispseq) values ('T12308', '7', '报表', 7);
insert into t00_code (codetype, code, codename, dispseq) values ('T12308', '8', '图形', 8);
insert into t00_code (codetype, code, codename, dispseq) values ('T12308', '9', '抽样', 9);
insert into t00_code (codetype, code, codename, dispseq) values ('T12308', '10', '导出', 10);
insert into t00_code (codetype, code, codename, dispseq) values ('T12308', '11', '导出审批', 11);
insert into t00_code (codetype, code, codename, dispseq) values ('T12308', '12', '选择字段导出', 12);
-- the menu folders of the business types; published templates go under them
insert into t00_tool (toolkey, uptoolkey, toolname, url, imgurl, dispseq, flag, toollevel, creator, createdate) values ('G90120', '', '对公', '', '', 1, '1', 0, 'admin', '2026-01-01');
insert into t00_tool (toolkey, uptoolkey, toolname, url, imgurl, dispseq, flag, toollevel, creator, createdate) values ('G90121', '', '会计', '', '', 2, '1', 0, 'admin', '2026-01-01');
-- == issue 4: a template's query: SQL, temporary tables, tables and joins ==
-- the application's own database: its query bean is avpdb, its update bean (T12306) avpdbUpdate
insert into t01_db_link (dblinkkey, dblinkname, itablespace, dbuser) values ('avpdb', '本系统数据库', 'PUBLIC', 'SA');
insert into t00_code (codetype, code, codename, dispseq) values ('T12306', 'avpdb', 'avpdbUpdate', 1);
-- the statistic modes and the sampling modes the query engine knows
insert into t00_code (codetype, code, codename, dispseq) values ('T12025', 'sum', '合计', 1);
insert into t00_code (codetype, code, codename, dispseq) values ('T12025', 'avg', '平均', 2);
insert into t00_code (codetype, code, codename, dispseq) values ('T12025', 'max', '最大', 3);
insert into t00_code (codetype, code, codename, dispseq) values ('T12025', 'min', '最小', 4);
insert into t00_code (codetype, code, codename, dispseq) values ('T12025', 'count', '笔数', 5);
insert into t00_code (codetype, code, codename, dispseq) values ('T12026', '1', '随机抽样(按笔数)', 1);
insert into t00_code (codetype, code, codename, dispseq) values ('T12026', '2', '随机抽样(按比例%)', 2);
insert into t00_code (codetype, code, codename, dispseq) values ('T12026', '3', '等距抽样(按间隔)', 3);
