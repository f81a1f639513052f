/*
 * Holds the request fields of the show pages as strings, plus the array of checked keys. The
 * action copies the fields to and from the show record by property name. Every string field starts
 * as an empty string. The checked-key array starts as null.
 */
package com.privevel.avp.template.controller;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class T02_tp_showActionForm
		extends ActionForm {

    private String rightsize = "";
    /**
     * In the action, listkey and chartkey carry a combined "key##name" option value and not a bare
     * key.
     */
    private String chartkey = "";
    private String chartname = "";
    private String showkey = "";
    private String showname = "";
    private String leftsize = "";
    private String listname = "";
    private String seq = "";
    private String tplakey = "";
    private String listkey = "";
    private String arrangemode = "";
    /**
     * Filled from the checked boxes. Modify uses only the first key, while delete and manager
     * delete use every key.
     */
    private String[] selecttkeys = null;

        /**
     * right_size setter
     */
    public void setRightsize(String rightsizeStr) {
        rightsize = rightsizeStr;
    }

        /**
     * right_size getter
     */
    public String getRightsize() {
        return rightsize;
    }

        /**
     * chart_key setter
     */
    public void setChartkey(String chartkeyStr) {
        chartkey = chartkeyStr;
    }

        /**
     * chart_key getter
     */
    public String getChartkey() {
        return chartkey;
    }

        /**
     * chart_name setter
     */
    public void setChartname(String chartnameStr) {
        chartname = chartnameStr;
    }

        /**
     * chart_name getter
     */
    public String getChartname() {
        return chartname;
    }

        /**
     * show_key setter
     */
    public void setShowkey(String showkeyStr) {
        showkey = showkeyStr;
    }

        /**
     * show_key getter
     */
    public String getShowkey() {
        return showkey;
    }

        /**
     * show_name setter
     */
    public void setShowname(String shownameStr) {
        showname = shownameStr;
    }

        /**
     * show_name getter
     */
    public String getShowname() {
        return showname;
    }

        /**
     * left_size setter
     */
    public void setLeftsize(String leftsizeStr) {
        leftsize = leftsizeStr;
    }

        /**
     * left_size getter
     */
    public String getLeftsize() {
        return leftsize;
    }

        /**
     * list_name setter
     */
    public void setListname(String listnameStr) {
        listname = listnameStr;
    }

        /**
     * list_name getter
     */
    public String getListname() {
        return listname;
    }

        /**
     * seq setter
     */
    public void setSeq(String seqStr) {
        seq = seqStr;
    }

        /**
     * seq getter
     */
    public String getSeq() {
        return seq;
    }

        /**
     * tpla_key setter
     */
    public void setTplakey(String tplakeyStr) {
        tplakey = tplakeyStr;
    }

        /**
     * tpla_key getter
     */
    public String getTplakey() {
        return tplakey;
    }

        /**
     * list_key setter
     */
    public void setListkey(String listkeyStr) {
        listkey = listkeyStr;
    }

        /**
     * list_key getter
     */
    public String getListkey() {
        return listkey;
    }

        /**
     * arrangemode setter
     */
    public void setArrangemode(String arrangemodeStr) {
        arrangemode = arrangemodeStr;
    }

        /**
     * arrangemode getter
     */
    public String getArrangemode() {
        return arrangemode;
    }

        /**
     * selecttkeys getter
     */
    public String[] getSelecttkeys() {
        return selecttkeys;
    }

    public void setSelecttkeys(String[] selecttkeys) {
        this.selecttkeys = selecttkeys;
    }

    /**
     * Returning null reports no validation errors, so every input reaches the action unchecked.
     */
    public ActionErrors validate(
            ActionMapping actionMapping,
            HttpServletRequest httpServletRequest) {
		return null;
    }

    /**
     * Nothing is cleared here, so a field missing from a request keeps the value it already held.
     */
    public void reset(ActionMapping actionMapping,
                           HttpServletRequest httpServletRequest) {
    }
}
