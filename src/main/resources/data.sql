-- Data the application needs at start

-- == platform ==
insert into t00_user (username, realname, secretlevel, showstyle) values ('admin', '管理员', '3', '1');

-- == the search engine ==
-- T12005: mode of a search-engine parameter
insert into t00_code (codetype, code, codename, dispseq) values ('T12005', '1', '精确查询', 1);
insert into t00_code (codetype, code, codename, dispseq) values ('T12005', '2', '模糊查询', 2);
-- == template maintenance and life cycle ==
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
-- == a template's query: SQL, temporary tables, tables and joins ==
-- the application's own database (its key names the database type after "_", which the result columns' functions go by):
-- its query bean is avpdb_oracle, its update bean (T12306) avpdbUpdate
insert into t01_db_link (dblinkkey, dblinkname, itablespace, dbuser) values ('avpdb_oracle', '本系统数据库', 'PUBLIC', 'SA');
insert into t00_code (codetype, code, codename, dispseq) values ('T12306', 'avpdb_oracle', 'avpdbUpdate', 1);
-- the statistic modes and the sampling modes the query engine knows
insert into t00_code (codetype, code, codename, dispseq) values ('T12025', 'sum', '合计', 1);
insert into t00_code (codetype, code, codename, dispseq) values ('T12025', 'avg', '平均', 2);
insert into t00_code (codetype, code, codename, dispseq) values ('T12025', 'max', '最大', 3);
insert into t00_code (codetype, code, codename, dispseq) values ('T12025', 'min', '最小', 4);
insert into t00_code (codetype, code, codename, dispseq) values ('T12025', 'count', '笔数', 5);
insert into t00_code (codetype, code, codename, dispseq) values ('T12026', '1', '随机抽样(按笔数)', 1);
insert into t00_code (codetype, code, codename, dispseq) values ('T12026', '2', '随机抽样(按比例%)', 2);
insert into t00_code (codetype, code, codename, dispseq) values ('T12026', '3', '等距抽样(按间隔)', 3);

-- == a template's result columns, display columns and input parameters ==
-- the input types (bean parm_<sysinparmkey>) and the values each gives
insert into t02_sys_in_parm (sysinparmkey, parmname, parmtype, iscdt, isuse, dispseq) values (110, '精确文本', '1', '0', '1', 1);
insert into t02_sys_in_parm (sysinparmkey, parmname, parmtype, iscdt, isuse, dispseq) values (111, '隐藏值', '1', '0', '1', 2);
insert into t02_sys_in_parm (sysinparmkey, parmname, parmtype, iscdt, isuse, dispseq) values (120, '模糊文本', '1', '0', '1', 3);
insert into t02_sys_in_parm (sysinparmkey, parmname, parmtype, iscdt, isuse, dispseq) values (121, '文本(开头匹配)', '1', '0', '1', 4);
insert into t02_sys_in_parm (sysinparmkey, parmname, parmtype, iscdt, isuse, dispseq) values (122, '文本(结尾匹配)', '1', '0', '1', 5);
insert into t02_sys_in_parm (sysinparmkey, parmname, parmtype, iscdt, isuse, dispseq) values (130, '数字', '1', '0', '1', 6);
insert into t02_sys_in_parm (sysinparmkey, parmname, parmtype, iscdt, isuse, dispseq) values (140, '日期', '1', '0', '1', 7);
insert into t02_sys_in_parm (sysinparmkey, parmname, parmtype, iscdt, isuse, dispseq) values (141, '年月(月末日)', '1', '0', '1', 8);
insert into t02_sys_in_parm (sysinparmkey, parmname, parmtype, iscdt, isuse, dispseq) values (143, '日期(yyyyMMdd)', '1', '0', '1', 9);
insert into t02_sys_in_parm (sysinparmkey, parmname, parmtype, iscdt, isuse, dispseq) values (145, '期间及频度', '1', '0', '1', 10);
insert into t02_sys_in_parm (sysinparmkey, parmname, parmtype, iscdt, isuse, dispseq) values (150, '期间', '1', '0', '1', 11);
insert into t02_sys_in_parm (sysinparmkey, parmname, parmtype, iscdt, isuse, dispseq) values (153, '期间(yyyyMMdd)', '1', '0', '1', 12);
insert into t02_sys_in_parm (sysinparmkey, parmname, parmtype, iscdt, isuse, dispseq) values (160, '数值区间', '1', '0', '1', 13);
insert into t02_sys_in_parm (sysinparmkey, parmname, parmtype, iscdt, isuse, dispseq) values (180, '多值精确文本', '1', '0', '1', 14);
insert into t02_sys_in_parm (sysinparmkey, parmname, parmtype, iscdt, isuse, dispseq) values (190, '权限机构单选', '4', '1', '1', 15);
insert into t02_sys_in_parm (sysinparmkey, parmname, parmtype, iscdt, isuse, dispseq) values (195, '权限机构多选', '4', '1', '1', 16);
insert into t02_sys_in_parm (sysinparmkey, parmname, parmtype, iscdt, isuse, dispseq) values (210, '定位单选', '2', '1', '1', 17);
insert into t02_sys_in_parm (sysinparmkey, parmname, parmtype, iscdt, isuse, dispseq) values (220, '定位多选', '2', '1', '1', 18);
insert into t02_sys_in_parm (sysinparmkey, parmname, parmtype, iscdt, isuse, dispseq) values (225, '定位模糊', '2', '1', '1', 19);
insert into t02_sys_in_parm (sysinparmkey, parmname, parmtype, iscdt, isuse, dispseq) values (230, '树单选', '2', '1', '1', 20);
insert into t02_sys_in_parm (sysinparmkey, parmname, parmtype, iscdt, isuse, dispseq) values (240, '树多选', '2', '1', '1', 21);
insert into t02_sys_in_parm (sysinparmkey, parmname, parmtype, iscdt, isuse, dispseq) values (250, '树模糊', '2', '1', '1', 22);
insert into t02_sys_in_parm (sysinparmkey, parmname, parmtype, iscdt, isuse, dispseq) values (310, '代码单选按钮', '3', '1', '1', 23);
insert into t02_sys_in_parm (sysinparmkey, parmname, parmtype, iscdt, isuse, dispseq) values (320, '代码复选框', '3', '1', '1', 24);
insert into t02_sys_in_parm (sysinparmkey, parmname, parmtype, iscdt, isuse, dispseq) values (330, '代码下拉列表', '3', '1', '1', 25);
insert into t02_sys_in_parm (sysinparmkey, parmname, parmtype, iscdt, isuse, dispseq) values (340, '代码定位单选', '3', '1', '1', 26);
insert into t02_sys_in_parm (sysinparmkey, parmname, parmtype, iscdt, isuse, dispseq) values (350, '代码定位多选', '3', '1', '1', 27);
insert into t02_sys_in_parm (sysinparmkey, parmname, parmtype, iscdt, isuse, dispseq) values (360, '代码模糊', '3', '1', '1', 28);
insert into t02_sys_in_parm (sysinparmkey, parmname, parmtype, iscdt, isuse, dispseq) values (370, '代码自动完成', '5', '1', '1', 29);
insert into t02_sys_in_parm (sysinparmkey, parmname, parmtype, iscdt, isuse, dispseq) values (380, '机构树多选', '6', '1', '1', 30);
insert into t02_sys_in_parm (sysinparmkey, parmname, parmtype, iscdt, isuse, dispseq) values (381, '机构树单选', '6', '1', '1', 31);
insert into t02_sys_in_val (valkey, sysinparmkey, attacd, attaname, parmseq, isvalcol) values (1101, 110, '', '', 1, '1');
insert into t02_sys_in_val (valkey, sysinparmkey, attacd, attaname, parmseq, isvalcol) values (1111, 111, '', '', 1, '1');
insert into t02_sys_in_val (valkey, sysinparmkey, attacd, attaname, parmseq, isvalcol) values (1201, 120, '', '', 1, '1');
insert into t02_sys_in_val (valkey, sysinparmkey, attacd, attaname, parmseq, isvalcol) values (1211, 121, '', '', 1, '1');
insert into t02_sys_in_val (valkey, sysinparmkey, attacd, attaname, parmseq, isvalcol) values (1221, 122, '', '', 1, '1');
insert into t02_sys_in_val (valkey, sysinparmkey, attacd, attaname, parmseq, isvalcol) values (1301, 130, '', '', 1, '1');
insert into t02_sys_in_val (valkey, sysinparmkey, attacd, attaname, parmseq, isvalcol) values (1401, 140, '', '', 1, '1');
insert into t02_sys_in_val (valkey, sysinparmkey, attacd, attaname, parmseq, isvalcol) values (1411, 141, '', '', 1, '1');
insert into t02_sys_in_val (valkey, sysinparmkey, attacd, attaname, parmseq, isvalcol) values (1431, 143, '', '', 1, '1');
insert into t02_sys_in_val (valkey, sysinparmkey, attacd, attaname, parmseq, isvalcol) values (1451, 145, '', '', 1, '1');
insert into t02_sys_in_val (valkey, sysinparmkey, attacd, attaname, parmseq, isvalcol) values (1452, 145, '_begin', '起', 2, '1');
insert into t02_sys_in_val (valkey, sysinparmkey, attacd, attaname, parmseq, isvalcol) values (1453, 145, '_end', '止', 3, '1');
insert into t02_sys_in_val (valkey, sysinparmkey, attacd, attaname, parmseq, isvalcol) values (1454, 145, '_fre', '频度', 4, '1');
insert into t02_sys_in_val (valkey, sysinparmkey, attacd, attaname, parmseq, isvalcol) values (1501, 150, '_begin', '起', 1, '1');
insert into t02_sys_in_val (valkey, sysinparmkey, attacd, attaname, parmseq, isvalcol) values (1502, 150, '_end', '止', 2, '1');
insert into t02_sys_in_val (valkey, sysinparmkey, attacd, attaname, parmseq, isvalcol) values (1531, 153, '_begin', '起', 1, '1');
insert into t02_sys_in_val (valkey, sysinparmkey, attacd, attaname, parmseq, isvalcol) values (1532, 153, '_end', '止', 2, '1');
insert into t02_sys_in_val (valkey, sysinparmkey, attacd, attaname, parmseq, isvalcol) values (1601, 160, '_begin', '起', 1, '1');
insert into t02_sys_in_val (valkey, sysinparmkey, attacd, attaname, parmseq, isvalcol) values (1602, 160, '_end', '止', 2, '1');
insert into t02_sys_in_val (valkey, sysinparmkey, attacd, attaname, parmseq, isvalcol) values (1801, 180, '', '', 1, '1');
insert into t02_sys_in_val (valkey, sysinparmkey, attacd, attaname, parmseq, isvalcol) values (1901, 190, '', '', 1, '1');
insert into t02_sys_in_val (valkey, sysinparmkey, attacd, attaname, parmseq, isvalcol) values (1902, 190, '_disp', '(显示)', 2, '0');
insert into t02_sys_in_val (valkey, sysinparmkey, attacd, attaname, parmseq, isvalcol) values (1951, 195, '', '', 1, '1');
insert into t02_sys_in_val (valkey, sysinparmkey, attacd, attaname, parmseq, isvalcol) values (1952, 195, '_disp', '(显示)', 2, '0');
insert into t02_sys_in_val (valkey, sysinparmkey, attacd, attaname, parmseq, isvalcol) values (2101, 210, '', '', 1, '1');
insert into t02_sys_in_val (valkey, sysinparmkey, attacd, attaname, parmseq, isvalcol) values (2102, 210, '_disp', '(显示)', 2, '0');
insert into t02_sys_in_val (valkey, sysinparmkey, attacd, attaname, parmseq, isvalcol) values (2201, 220, '', '', 1, '1');
insert into t02_sys_in_val (valkey, sysinparmkey, attacd, attaname, parmseq, isvalcol) values (2202, 220, '_disp', '(显示)', 2, '0');
insert into t02_sys_in_val (valkey, sysinparmkey, attacd, attaname, parmseq, isvalcol) values (2251, 225, '', '', 1, '1');
insert into t02_sys_in_val (valkey, sysinparmkey, attacd, attaname, parmseq, isvalcol) values (2252, 225, '_disp', '(显示)', 2, '0');
insert into t02_sys_in_val (valkey, sysinparmkey, attacd, attaname, parmseq, isvalcol) values (2301, 230, '', '', 1, '1');
insert into t02_sys_in_val (valkey, sysinparmkey, attacd, attaname, parmseq, isvalcol) values (2302, 230, '_disp', '(显示)', 2, '0');
insert into t02_sys_in_val (valkey, sysinparmkey, attacd, attaname, parmseq, isvalcol) values (2401, 240, '', '', 1, '1');
insert into t02_sys_in_val (valkey, sysinparmkey, attacd, attaname, parmseq, isvalcol) values (2402, 240, '_disp', '(显示)', 2, '0');
insert into t02_sys_in_val (valkey, sysinparmkey, attacd, attaname, parmseq, isvalcol) values (2501, 250, '', '', 1, '1');
insert into t02_sys_in_val (valkey, sysinparmkey, attacd, attaname, parmseq, isvalcol) values (2502, 250, '_disp', '(显示)', 2, '0');
insert into t02_sys_in_val (valkey, sysinparmkey, attacd, attaname, parmseq, isvalcol) values (3101, 310, '', '', 1, '1');
insert into t02_sys_in_val (valkey, sysinparmkey, attacd, attaname, parmseq, isvalcol) values (3201, 320, '', '', 1, '1');
insert into t02_sys_in_val (valkey, sysinparmkey, attacd, attaname, parmseq, isvalcol) values (3301, 330, '', '', 1, '1');
insert into t02_sys_in_val (valkey, sysinparmkey, attacd, attaname, parmseq, isvalcol) values (3401, 340, '', '', 1, '1');
insert into t02_sys_in_val (valkey, sysinparmkey, attacd, attaname, parmseq, isvalcol) values (3402, 340, '_disp', '(显示)', 2, '0');
insert into t02_sys_in_val (valkey, sysinparmkey, attacd, attaname, parmseq, isvalcol) values (3501, 350, '', '', 1, '1');
insert into t02_sys_in_val (valkey, sysinparmkey, attacd, attaname, parmseq, isvalcol) values (3502, 350, '_disp', '(显示)', 2, '0');
insert into t02_sys_in_val (valkey, sysinparmkey, attacd, attaname, parmseq, isvalcol) values (3601, 360, '', '', 1, '1');
insert into t02_sys_in_val (valkey, sysinparmkey, attacd, attaname, parmseq, isvalcol) values (3602, 360, '_disp', '(显示)', 2, '0');
insert into t02_sys_in_val (valkey, sysinparmkey, attacd, attaname, parmseq, isvalcol) values (3701, 370, '', '', 1, '1');
insert into t02_sys_in_val (valkey, sysinparmkey, attacd, attaname, parmseq, isvalcol) values (3702, 370, '_disp', '(显示)', 2, '0');
insert into t02_sys_in_val (valkey, sysinparmkey, attacd, attaname, parmseq, isvalcol) values (3801, 380, '', '', 1, '1');
insert into t02_sys_in_val (valkey, sysinparmkey, attacd, attaname, parmseq, isvalcol) values (3802, 380, '_disp', '(显示)', 2, '0');
insert into t02_sys_in_val (valkey, sysinparmkey, attacd, attaname, parmseq, isvalcol) values (3811, 381, '', '', 1, '1');
insert into t02_sys_in_val (valkey, sysinparmkey, attacd, attaname, parmseq, isvalcol) values (3812, 381, '_disp', '(显示)', 2, '0');
-- T12004 参数类型
insert into t00_code (codetype, code, codename, dispseq) values ('T12004', '1', '系统预置参数', 1);
insert into t00_code (codetype, code, codename, dispseq) values ('T12004', '2', '用户自定义参数', 2);
insert into t00_code (codetype, code, codename, dispseq) values ('T12004', '3', '用户信息参数', 3);
insert into t00_code (codetype, code, codename, dispseq) values ('T12004', '4', '机构权限', 4);
insert into t00_code (codetype, code, codename, dispseq) values ('T12004', '5', '事务参数', 5);
insert into t00_code (codetype, code, codename, dispseq) values ('T12004', '6', '用户机构', 6);
-- T12024 参数数据类型
insert into t00_code (codetype, code, codename, dispseq) values ('T12024', '1', '字符型', 1);
insert into t00_code (codetype, code, codename, dispseq) values ('T12024', '2', '数值型', 2);
insert into t00_code (codetype, code, codename, dispseq) values ('T12024', '3', '日期型', 3);
-- T10013 列数据类型
insert into t00_code (codetype, code, codename, dispseq) values ('T10013', '1', '字符型', 1);
insert into t00_code (codetype, code, codename, dispseq) values ('T10013', '2', '数值型', 2);
insert into t00_code (codetype, code, codename, dispseq) values ('T10013', '3', '日期型', 3);
-- T12006 输出列类型
insert into t00_code (codetype, code, codename, dispseq) values ('T12006', '1', '表字段', 1);
insert into t00_code (codetype, code, codename, dispseq) values ('T12006', '3', '计算列', 2);
-- T10014 排序方式
insert into t00_code (codetype, code, codename, dispseq) values ('T10014', 'asc', '升序', 1);
insert into t00_code (codetype, code, codename, dispseq) values ('T10014', 'desc', '降序', 2);
-- T12007 显示列数据来源
insert into t00_code (codetype, code, codename, dispseq) values ('T12007', '1', '查询结果', 1);
insert into t00_code (codetype, code, codename, dispseq) values ('T12007', '0', '固定内容', 2);
insert into t00_code (codetype, code, codename, dispseq) values ('T12007', '2', '无对应列', 3);
-- T12016 对齐方式
insert into t00_code (codetype, code, codename, dispseq) values ('T12016', '1', '居中', 1);
insert into t00_code (codetype, code, codename, dispseq) values ('T12016', '2', '居左', 2);
insert into t00_code (codetype, code, codename, dispseq) values ('T12016', '3', '居右', 3);
-- T12017 显示格式
insert into t00_code (codetype, code, codename, dispseq) values ('T12017', '1', '文本或数字', 1);
insert into t00_code (codetype, code, codename, dispseq) values ('T12017', '2', '日期', 2);
insert into t00_code (codetype, code, codename, dispseq) values ('T12017', '3', '金额(元)', 3);
insert into t00_code (codetype, code, codename, dispseq) values ('T12017', '4', '金额(万元)', 4);
insert into t00_code (codetype, code, codename, dispseq) values ('T12017', '5', '百分比', 5);
-- T12301 显示类型
insert into t00_code (codetype, code, codename, dispseq) values ('T12301', '1', '正常', 1);
insert into t00_code (codetype, code, codename, dispseq) values ('T12301', '2', '多选', 2);
insert into t00_code (codetype, code, codename, dispseq) values ('T12301', '3', '单选', 3);
-- T10029 脱敏级别
insert into t00_code (codetype, code, codename, dispseq) values ('T10029', '1', '内部', 1);
insert into t00_code (codetype, code, codename, dispseq) values ('T10029', '2', '秘密', 2);
insert into t00_code (codetype, code, codename, dispseq) values ('T10029', '3', '机密', 3);
insert into t00_code (codetype, code, codename, dispseq) values ('T10029', '4', '绝密', 4);
-- t00_jcs_location 定位方式 (locate_pop_window 的 jname)
insert into t00_code (codetype, code, codename, dispseq) values ('t00_jcs_location', 't00_organLocation', '机构定位', 1);
insert into t00_code (codetype, code, codename, dispseq) values ('t00_jcs_location', 't00_dictLocation', '代码定位', 2);
insert into t00_code (codetype, code, codename, dispseq) values ('t00_jcs_location', 't00_jcs_SqlLocation', 'SQL定位', 3);
-- t00_tree 树 (locate_tree_window 的树名)
insert into t00_code (codetype, code, codename, dispseq) values ('t00_tree', 't00_organTree', '机构树', 1);
-- v00_category 代码参数与代码转换可用的字典
insert into t00_code (codetype, code, codename, dispseq) values ('v00_category', 'T10002', '是否', 1);
insert into t00_code (codetype, code, codename, dispseq) values ('v00_category', 'T10001', '启用状态', 2);
insert into t00_code (codetype, code, codename, dispseq) values ('v00_category', 'T12025', '统计方式', 3);
insert into t00_code (codetype, code, codename, dispseq) values ('v00_category', 'T12024', '数据类型', 4);
-- jcs_sys_hash_catch 缓存的字典
insert into t00_code (codetype, code, codename, dispseq) values ('jcs_sys_hash_catch', 't00_user', '用户', 1);
insert into t00_code (codetype, code, codename, dispseq) values ('jcs_sys_hash_catch', 't01_db_link', '数据库连接', 2);
insert into t00_code (codetype, code, codename, dispseq) values ('jcs_sys_hash_catch', 't02_tp_basinf_name', '模板名称', 3);
-- the functions of computed result columns on oracle
insert into t02_tp_func (dbtype, funcenname, funcdes, funccnname) values ('oracle', 'substr', 'substr(列,开始,长度)', '截取字符串');
insert into t02_tp_func (dbtype, funcenname, funcdes, funccnname) values ('oracle', 'to_char', 'to_char(列,格式)', '转为字符');
insert into t02_tp_func (dbtype, funcenname, funcdes, funccnname) values ('oracle', 'nvl', 'nvl(列,替代值)', '空值替换');
insert into t02_tp_func (dbtype, funcenname, funcdes, funccnname) values ('oracle', 'decode', 'decode(列,值,结果,缺省)', '按值取结果');
insert into t02_tp_func (dbtype, funcenname, funcdes, funccnname) values ('oracle', 'round', 'round(列,小数位)', '四舍五入');
insert into t02_tp_func (dbtype, funcenname, funcdes, funccnname) values ('oracle', 'upper', 'upper(列)', '转为大写');

-- == jumps between templates and custom buttons ==
-- T12008 跳转方式 (t02_jump_tp.jumpmode: 1 and 2 open the target template's result or condition page through tpla_chk_main,
-- 3 and 4 an outside address written in jumpparm)
insert into t00_code (codetype, code, codename, dispseq) values ('T12008', '1', '跳转到结果页', 1);
insert into t00_code (codetype, code, codename, dispseq) values ('T12008', '2', '跳转到条件页', 2);
insert into t00_code (codetype, code, codename, dispseq) values ('T12008', '3', '外部页面', 3);
insert into t00_code (codetype, code, codename, dispseq) values ('T12008', '4', '外部页面(定制窗口)', 4);
-- T12022 取值方式 (t02_cond_sub.condtype, t02_parm_sub.cmptype: 1 a value of the row (#column#), 2 a fixed value)
insert into t00_code (codetype, code, codename, dispseq) values ('T12022', '1', '动态取值', 1);
insert into t00_code (codetype, code, codename, dispseq) values ('T12022', '2', '固定值', 2);
-- T12302 定制按钮显示类型, T12303 位置, T12304 提交方式 (AvpPageUtils.getCUSActionHtml/getCUSActionScript, ParmHtmlUtils.getCUSActionHtml)
insert into t00_code (codetype, code, codename, dispseq) values ('T12302', '1', '按钮', 1);
insert into t00_code (codetype, code, codename, dispseq) values ('T12302', '0', '不显示(只有脚本)', 2);
insert into t00_code (codetype, code, codename, dispseq) values ('T12303', '1', '结果上方', 1);
insert into t00_code (codetype, code, codename, dispseq) values ('T12303', '2', '结果下方', 2);
insert into t00_code (codetype, code, codename, dispseq) values ('T12304', '1', '本页提交', 1);
insert into t00_code (codetype, code, codename, dispseq) values ('T12304', '2', '弹出窗口', 2);
-- == statistics, reports and charts defined on a template, and their display combinations ==
-- T10079 图表类型 (FusionCharts)
insert into t00_code (codetype, code, codename, dispseq) values ('T10079', 'Column2D', '柱状图', 1);
insert into t00_code (codetype, code, codename, dispseq) values ('T10079', 'Column3D', '三维柱状图', 2);
insert into t00_code (codetype, code, codename, dispseq) values ('T10079', 'Bar2D', '条形图', 3);
insert into t00_code (codetype, code, codename, dispseq) values ('T10079', 'Line', '折线图', 4);
insert into t00_code (codetype, code, codename, dispseq) values ('T10079', 'Area2D', '面积图', 5);
insert into t00_code (codetype, code, codename, dispseq) values ('T10079', 'Pie2D', '饼图', 6);
insert into t00_code (codetype, code, codename, dispseq) values ('T10079', 'Pie3D', '三维饼图', 7);
insert into t00_code (codetype, code, codename, dispseq) values ('T10079', 'MSColumn2D', '多系列柱状图', 8);
insert into t00_code (codetype, code, codename, dispseq) values ('T10079', 'MSLine', '多系列折线图', 9);
insert into t00_code (codetype, code, codename, dispseq) values ('T10079', 'StackedColumn2D', '堆积柱状图', 10);
insert into t00_code (codetype, code, codename, dispseq) values ('T10079', 'MSColumnDY', '双Y轴柱状图', 11);
insert into t00_code (codetype, code, codename, dispseq) values ('T10079', 'MSLineDY', '双Y轴折线图', 12);
-- T40001 报表数据区的汇总方式 (report.constants.AggregationType)
insert into t00_code (codetype, code, codename, dispseq) values ('T40001', '1', '合计', 1);
insert into t00_code (codetype, code, codename, dispseq) values ('T40001', '2', '笔数', 2);
insert into t00_code (codetype, code, codename, dispseq) values ('T40001', '3', '不重复笔数', 3);
insert into t00_code (codetype, code, codename, dispseq) values ('T40001', '4', '平均', 4);
insert into t00_code (codetype, code, codename, dispseq) values ('T40001', '5', '最大', 5);
insert into t00_code (codetype, code, codename, dispseq) values ('T40001', '6', '最小', 6);
-- == exports, background runs and audit checklists of a template's results ==
insert into t06_checklist_type (clisttypekey, clisttypename, clistable) values ('L01', '疑点清单', 't06_checklist_l01');
insert into trp_target (targetkey, targetname, listype) values ('A0001', '审计目标一', 'L01');
