/*
 * Turns query results into HTML fragments for display. A result list is a list of rows with the
 * column headings in row 0, and alignList gives one alignment per column. getRsltBodyHtmlStr
 * builds one of two views. The grid puts each data row in its own table row. The detail view first
 * transposes the list with swapList, so each field becomes a label/value row. getResultHtml then
 * adds an optional paging string to such a body. getChartHtml builds an iframe that loads a chart
 * page for one entry of a chart list, using the environment bean's root path.
 */
package com.privevel.avp.results;

import com.privevel.avp.common.AES;
import com.privevel.avp.common.AvpPageUtils;
import com.privevel.avp.template.dto.T02_tp_chart;
import com.privevel.common.db.common.EnvirVar;
import com.privevel.common.db.common.I_SqlSingDef;
import com.privevel.common.jcs.CatchManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 检索结果默认展现
 */
public class DefaultOutput implements I_SqlSingDef {
    /**
     * Cache manager that getTabHtmlStr reads the system parameter map from; the getter and setter
     * let it be set without autowiring.
     */
    @Autowired
    private CatchManager cm = null;
    /**
     * Supplies the root path put in front of the chart page URL in getChartHtml.
     */
    @Autowired
    private EnvirVar evBean;

    public CatchManager getCm() {
        return cm;
    }

    public void setCm(CatchManager cm) {
        this.cm = cm;
    }

    /**
     * 概览或检索结果HTML拼装
     *
     * @param dataStr
     * @param pageStr
     * @return
     */
    public String getResultHtml(String dataStr, String pageStr) {
        // Null or empty data gives an empty string even when a paging string is given, so paging
        // never shows without data.
        if (StringUtils.isEmpty(dataStr)) {
            return "";
        }

        StringBuffer sb = new StringBuffer(1024);
        sb.append(dataStr);

        // The paging markup goes after the data, styled through AvpPageUtils.addPageStyle.
        if (StringUtils.isNotEmpty(pageStr)) {
            sb.append(AvpPageUtils.addPageStyle(pageStr));
        }

        return sb.toString();
    }

    /**
     * 概览或检索结果Body HTML拼装
     *
     * @param rsltLsit
     * @param dispType
     * @return
     */
    @SuppressWarnings("unchecked")
    public String getRsltBodyHtmlStr(ArrayList rsltLsit, ArrayList alignList, String dispType, boolean isQryData) {
        // Only "2" selects the detail view; any other value, including empty, gives the grid, and
        // a null dispType throws here.
        if (dispType.equals("2")) {
            return this.getDetailHtmlStr(rsltLsit, alignList, isQryData);
        } else {
            return this.getTabHtmlStr(rsltLsit, alignList);
        }
    }

    /**
     * 详细视图展示方式
     *
     * @param rsltLsit
     * @return
     */
    @SuppressWarnings("unchecked")
    private String getDetailHtmlStr(ArrayList rsltLsit, ArrayList alignList, boolean isQryData) {

        StringBuffer sb = new StringBuffer();
        ArrayList rowList = null;
        String str = "";

        // When no query ran, the result is blank rather than the no-records message.
        if (!isQryData) {
            return str;
        }

        // A size of 1 means only the heading row is present, with no data rows.
        if (rsltLsit == null || rsltLsit.size() <= 1) {
            return "<br> <font color='red'><b>没找到符合条件的记录！！！</b></font> <br>";
        }
        // The empty swap count parses to -1 in swapList, so every row is transposed; for example
        // [[Name,Age],[Li,30]] becomes [[Name,Li],[Age,30]], each row starting with its heading.
        rowList = swapList(rsltLsit, "");

        sb.append("<div class='awp_detail' > <table id='data_table'>");

        int row_len = rowList.size();

        // With fewer than 20 fields, each field gets its own table row. Index 0, the first
        // original column, is skipped in both branches, and alignList is read by that same column
        // index.
        if (row_len < 20) {
            for (int i = 1; i < row_len; i++) {

                ArrayList colList = (ArrayList) rowList.get(i);

                int col_len = colList.size();

                sb.append("<tr>");

                for (int j = 0; j < col_len; j++) {
                    if (j == 0) {
                        sb.append(AvpPageUtils.addTdHtml((String) colList.get(j) + "：", AvpPageUtils.RIGTH,
                                "nowrap='nowrap' width='12%'"));
                    } else {
                        sb.append(AvpPageUtils.addTdHtml("&nbsp;&nbsp;" + (String) colList.get(j), (String) alignList.get(i), ""));
                    }
                }

                sb.append("</tr>\n");
            }

            sb.append("</table> </div>");

            str = sb.toString();
            return str;
        } else {
            // With 20 or more fields, two fields share a table row. The row opened at i=1 closes
            // after each even i, so fields 1 and 2 share the first row and 3 and 4 the next.
            for (int i = 1; i < row_len; i++) {

                ArrayList colList = (ArrayList) rowList.get(i);

                int col_len = colList.size();

                if (i == 1) {
                    sb.append("<tr>");
                }

                for (int j = 0; j < col_len; j++) {
                    if (j == 0) {
                        sb.append(AvpPageUtils.addTdHtml((String) colList.get(j) + "：", AvpPageUtils.RIGTH,
                                "nowrap='nowrap' width='12%'"));
                    } else {
                        sb.append(AvpPageUtils.addTdHtml("&nbsp;&nbsp;" + (String) colList.get(j), (String) alignList.get(i), ""));
                    }
                }
                // 最后一行且行数为偶数时补齐空单元格
                if (i == row_len - 1 && row_len % 2 == 0) {
                    // An even row_len leaves the last field, at an odd index, alone in its row.
                    // One empty label cell and one empty value cell fill the second half; for
                    // example, row_len 22 pads after field 21.
                    sb.append("<td align='center'  ");
                    sb.append(" >");

                    sb.append("</td>");

                    sb.append("<td align='center'  ");
                    sb.append(" >");

                    sb.append("</td>");
                }
                if ((i % 2) == 0) { // 2,4,6...结束换行

                    sb.append("</tr>\n");
                    sb.append("<tr>");
                }
            }
            str = sb.toString();
            // With an odd row_len the last field has an even index, so a trailing "<tr>" is opened
            // and its four characters are cut off; for example, row_len 21 ends after field 20.
            if (str.endsWith("<tr>")) {
                str = str.substring(0, str.length() - 4);
            }
            str = str + "</table> </div>";

            return str;

        }

    }

    /**
     * 表格展示方式
     *
     * @param rsltLsit
     * @return
     */
    @SuppressWarnings("unchecked")
    private String getTabHtmlStr(ArrayList rsltLsit, ArrayList alignList) {
        if (rsltLsit == null) { // 为空
            return "";
        }

        int row_len = rsltLsit.size();
        if (row_len == 0) {
            return "";
        }

        StringBuffer sb = new StringBuffer(512);
        String divHeightStr = "";
        // 获取系统数据缓存
        LinkedHashMap t00_system_param = cm.getMapFromCache("t00_system_param");
        // A missing "avp-isnowrap" entry defaults to "0"; the parsed number is passed to addTdHtml
        // for every data cell.
        String isNowrap = t00_system_param.get("avp-isnowrap") == null ? "0" : (String) t00_system_param.get("avp-isnowrap");
        int tdConLength = com.privevel.common.util.StringUtils.nullObject2int(isNowrap);

        // More than 20 rows, heading included, gives the div a fixed height of 480 with scrolling.
        if (row_len > 20) {
            divHeightStr = " style='overflow:auto;  height:" + 480 + " ' ";
        }

        sb.append("<div class='avp_list' " + divHeightStr + " > <table id='data_table'>");

        for (int i = 0; i < row_len; i++) {

            ArrayList colList = (ArrayList) rsltLsit.get(i);

            int col_len = colList.size();

            // Row 0 is the heading: its cells are centred with class fixedCol and get no
            // double-click handler.
            if (i == 0) {
                sb.append("<tr >");

                for (int j = 0; j < col_len; j++) {
                    sb.append(AvpPageUtils.addTdHtml((String) colList.get(j), AvpPageUtils.CENTER, "class='fixedCol'"));
                }
            } else {
                // A double-click on a data row calls openDetailWin. Each cell takes its alignment
                // from alignList by column index, so alignList needs an entry for every column.
                sb.append("<tr ondblclick = \"openDetailWin(this);\" >");

                for (int j = 0; j < col_len; j++) {
                    sb.append(AvpPageUtils.addTdHtml((String) colList.get(j), (String) alignList.get(j), tdConLength));
                }
            }

            sb.append("</tr>\n");
        }

        sb.append("</table><br style=\"line-height:17px;\"/></div>");

        return sb.toString();
    }

    /**
     * Transposes rows into columns. Row 0 creates one output list per cell, and each later row
     * adds cell j to list j, so no later row may be wider than row 0. A swapNum of n >= 0 stops
     * after n+1 rows, since the check follows the append; an empty or non-numeric value processes
     * all rows.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private ArrayList swapList(ArrayList colList, String swapNum) {

        int maxLen = NumberUtils.toInt(swapNum, -1);
        ArrayList rsltList = new ArrayList();
        ArrayList tmpList = null;
        int tmpCnt = 0;
        ArrayList tmpRsltList = null;

        int row_len = colList.size();

        for (int i = 0; i < row_len; i++) {
            tmpList = (ArrayList) colList.get(i);
            int col_len = tmpList.size();

            for (int j = 0; j < col_len; j++) {
                if (i == 0) {
                    tmpRsltList = new ArrayList();
                    rsltList.add(tmpRsltList);
                } else {
                    tmpRsltList = (ArrayList) rsltList.get(j);
                }

                tmpRsltList.add(tmpList.get(j));
            }

            if (tmpCnt == maxLen) {
                break;
            }

            tmpCnt += 1;
        }

        return rsltList;
    }

    /**
     * 获取某一个图形的HTML
     *
     * @param chartList
     * @param sessionId
     * @param session_name
     * @param chartkey
     * @return
     */
    @SuppressWarnings("unchecked")
    public String getChartHtml(ArrayList chartList, String sessionId, String session_name, String chartkey) {

        String charType = "";
        String data_begin = "";
        String data_end = "";
        String disp_cond = "";
        String row_cond = "";
        String dataField = "";

        String title = "";
        String xaxislabel = "";
        String yaxislabel = "";
        String syaxislabel = "";

        String width = "";
        String height = "";

        // An empty list returns an empty string, and so does a list with no entry matching
        // chartkey.
        if ((chartList == null) || ((chartList.size()) == 0)) {
            return "";
        }

        StringBuffer chartHtmlStr = new StringBuffer();

        for (int i = 0, row_len = chartList.size(); i < row_len; i++) {
            T02_tp_chart t02_tp_chart = (T02_tp_chart) chartList.get(i);
            // Only the first entry whose key equals chartkey is used; the break below ends the
            // loop after it.
            if (t02_tp_chart.getChartkey().equals(chartkey)) {
                charType = StringUtils.trimToEmpty(t02_tp_chart.getCharType());
                data_begin = StringUtils.trimToEmpty(t02_tp_chart.getData_begin());
                data_end = StringUtils.trimToEmpty(t02_tp_chart.getData_end());
                disp_cond = StringUtils.trimToEmpty(t02_tp_chart.getDisp_cond());
                row_cond = StringUtils.trimToEmpty(t02_tp_chart.getRow_cond());
                dataField = StringUtils.trimToEmpty(t02_tp_chart.getDataField());

                // The title and axis labels are AES-encrypted before going into the URL; the other
                // values are only trimmed.
                title = StringUtils.trimToEmpty(AES.encrypt(t02_tp_chart.getTitle()));
                xaxislabel = StringUtils.trimToEmpty(AES.encrypt(t02_tp_chart.getXaxislabel()));
                yaxislabel = StringUtils.trimToEmpty(AES.encrypt(t02_tp_chart.getYaxislabel()));
                syaxislabel = StringUtils.trimToEmpty(AES.encrypt(t02_tp_chart.getSyaxislabel()));

                width = StringUtils.trimToEmpty(t02_tp_chart.getWidth());
                height = StringUtils.trimToEmpty(t02_tp_chart.getHeight());

                // The iframe id and name join the chart type with the entry's list index; for
                // example, type "bar" at index 3 gives bar_3.
                chartHtmlStr.append("<iframe id=" + charType + "_" + i + " name=" + charType + "_" + i);
                chartHtmlStr.append(" frameborder=0 width=100%  height=" + height);
                chartHtmlStr.append(" src=" + evBean.getROOT_PATH() + "/avp/template/show_image_analysis.do?");
                chartHtmlStr.append("tpla_sessionId=" + sessionId);
                // The session id value itself becomes a parameter name, with session_name as its
                // value.
                chartHtmlStr.append("&" + sessionId + "=" + session_name);

                chartHtmlStr.append("&charType=" + charType);
                chartHtmlStr.append("&data_begin=" + data_begin);
                chartHtmlStr.append("&data_end=" + data_end);
                chartHtmlStr.append("&disp_cond=" + disp_cond);
                chartHtmlStr.append("&row_cond=" + row_cond);
                chartHtmlStr.append("&dataField=" + dataField);

                chartHtmlStr.append("&title=" + title);
                chartHtmlStr.append("&xaxislabel=" + xaxislabel);
                chartHtmlStr.append("&yaxislabel=" + yaxislabel);
                chartHtmlStr.append("&syaxislabel=" + syaxislabel);

                chartHtmlStr.append("&width=" + width);
                chartHtmlStr.append("&height=" + height);
                chartHtmlStr.append("&isIframe=true");
                chartHtmlStr.append(" ></iframe>");
                chartHtmlStr.append("\n\t");

                break;
            }
        }

        return chartHtmlStr.toString();
    }

}
