/*
 * Holds one row of String and Integer values plus two raw lists, with getters and setters only.
 * The scalar fields start as "" or 0, so their getters return non-null values until a setter is
 * given null. The two lists start null and stay null until their setters run, so code that
 * iterates them must check for null first. The setters store the given reference as it is, so a
 * list passed in stays shared with the caller.
 */
package com.privevel.avp.template.dto;

import com.privevel.common.base.BaseDTO;

import java.util.List;

public class T02_jump_tp extends BaseDTO{
	private String jumptplakey="";
	private String jumpmode="";
	private String dispjumpcond="";
	private String dispjumpparm="";
	/**
	 * Each Integer field starts as its own new Integer(0), so comparing keys or sequence values
	 * across rows needs equals, not ==.
	 */
	private Integer jumpseq=new Integer(0);
	private String jumpparm="";
	private Integer jumpkey=new Integer(0);
	private String tplakey="";
	private String tplaname="";
	private Integer dispcolkey=new Integer(0);
	private String jumptplaname="";
	private String dispname="";
	private String tplakey_disp="";
	
	
	//设置跳转条件的列表 
	private List t02_cond_subList;
	
	//设置跳转参数的列表
	private List t02_parm_subList;
	
	
	public void setJumptplakey(String ijumptplakey){
		jumptplakey=ijumptplakey;
	}
	public String getJumptplakey(){
		return jumptplakey;
	}
	public void setJumpmode(String jumpmodeStr){
		jumpmode=jumpmodeStr;
	}
	public String getJumpmode(){
		return jumpmode;
	}
	public void setDispjumpcond(String dispjumpcondStr){
		dispjumpcond=dispjumpcondStr;
	}
	public String getDispjumpcond(){
		return dispjumpcond;
	}
	public void setDispjumpparm(String dispjumpparmStr){
		dispjumpparm=dispjumpparmStr;
	}
	public String getDispjumpparm(){
		return dispjumpparm;
	}
	public void setJumpseq(Integer ijumpseq){
		jumpseq=ijumpseq;
	}
	public Integer getJumpseq(){
		return jumpseq;
	}
	public void setJumpparm(String jumpparmStr){
		jumpparm=jumpparmStr;
	}
	public String getJumpparm(){
		return jumpparm;
	}
	public void setJumpkey(Integer ijumpkey){
		jumpkey=ijumpkey;
	}
	public Integer getJumpkey(){
		return jumpkey;
	}
	public void setTplakey(String tplakeyStr){
		tplakey=tplakeyStr;
	}
	public String getTplakey(){
		return tplakey;
	}
	public void setDispcolkey(Integer idispcolkey){
		dispcolkey=idispcolkey;
	}
	public Integer getDispcolkey(){
		return dispcolkey;
	}
	public String getJumptplaname() {
		return jumptplaname;
	}
	public void setJumptplaname(String jumptplaname) {
		this.jumptplaname = jumptplaname;
	}
	public String getTplaname() {
		return tplaname;
	}
	public void setTplaname(String tplaname) {
		this.tplaname = tplaname;
	}
	public String getDispname() {
		return dispname;
	}
	public void setDispname(String dispname) {
		this.dispname = dispname;
	}
	public String getTplakey_disp() {
		return tplakey_disp;
	}
	public void setTplakey_disp(String tplakey_disp) {
		this.tplakey_disp = tplakey_disp;
	}
	public List getT02_cond_subList() {
		return t02_cond_subList;
	}
	/**
	 * Stores the caller's list without copying it, so later changes to that list show through
	 * getT02_cond_subList. Passing null puts the field back in its unset state.
	 */
	public void setT02_cond_subList(List condSubList) {
		t02_cond_subList = condSubList;
	}
	public List getT02_parm_subList() {
		return t02_parm_subList;
	}
	/**
	 * Same rule as the condition list: the reference is kept as given, and the raw List type means
	 * element types are not checked here.
	 */
	public void setT02_parm_subList(List parmSubList) {
		t02_parm_subList = parmSubList;
	}
}
