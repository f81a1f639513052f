/*
 * Holds one node of the menu tree as three strings. A node points up to its parent only through
 * parent_id and keeps no list of children.
 */
package com.privevel.common.menu;

/**
 * A node of the menu tree.
 */
public class Menu {

	private String id = "";   //菜单编号
	private String name = "";   //菜单名称
	private String parent_id = "";   //上级菜单编号

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getParent_id() {
		return parent_id;
	}

	public void setParent_id(String parent_id) {
		this.parent_id = parent_id;
	}
}
