-- Data the application needs at start

-- == platform ==
insert into t00_user (username, realname, secretlevel, showstyle) values ('admin', '管理员', '3', '1');

-- == issue 11: the search engine ==
-- T12005: mode of a search-engine parameter
insert into t00_code (codetype, code, codename, dispseq) values ('T12005', '1', '精确查询', 1);
insert into t00_code (codetype, code, codename, dispseq) values ('T12005', '2', '模糊查询', 2);
