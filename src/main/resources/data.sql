-- Data the application needs at start

-- == platform ==
insert into t00_user (username, realname, secretlevel, showstyle) values ('admin', '管理员', '3', '1');
