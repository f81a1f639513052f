/*
 * Builds HTML fragments for the template query pages from request and configuration data.
 * getAvpTplaPageBean reads the page parameters into a bean, and getHideCondHtmlStr writes part of
 * them back as hidden inputs so they survive the next submit. The other methods render the title,
 * the command buttons, the custom action buttons and the condition table. Every command URL starts
 * at evBean.getROOT_PATH() and carries the tpla_sessionId. getNewSessionId prefixes that id with
 * "_avp_", the same prefix clrAllAvpSession removes by, so the two must keep matching. evBean is
 * injected, so getCmdHtmlStr needs a container-managed instance.
 */
package com.privevel.avp.params;

import com.privevel.avp.common.AvpPageUtils;
import com.privevel.avp.common.Avp_in_parm;
import com.privevel.avp.template.controller.AvpTplaPageBean;
import com.privevel.avp.template.dto.AvpTplaDto;
import com.privevel.avp.template.dto.T02_tp_cus_action;
import com.privevel.common.db.common.EnvirVar;
import com.privevel.common.db.common.I_SqlSingDef;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.RandomStringUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 页面上涉及的html控件处理辅助类
 */
public class ParmHtmlUtils implements I_SqlSingDef {

	/**
	 * beforeList entries whose sysinparmkey equals this key are dropped before beforeList is lined
	 * up with the displayed conditions in getCondHtmlStr; the comparison uses equals, so the
	 * Integer value counts, not its identity.
	 */
	private static final Integer SYSIN_PARMKEY = new Integer(111);
	/**
	 * condType equal to this value, or null, gives one condition per row; any other value gives
	 * two per row.
	 */
	private static final String COND_TYPE = "1";
	/**
	 * IS_NESS on a condition forces its row visible; IS_OTHER is given to the right cell of the
	 * pair starting at len-2 so that pair is always drawn visible.
	 */
	private static final String IS_NESS = "1";
	private static final String IS_OTHER = "9";

	@Autowired
	private EnvirVar evBean;

	/**
	 * 将传入引ServletRequest中的与页面有关的参数取出放入AvpTplaPageBean中并返回。
	 * @param request ServletRequest
	 * @return AvpTplaPageBean 页面有关的参数
	 */
	public AvpTplaPageBean getAvpTplaPageBean(HttpServletRequest request){
    	// Each trimToEmpty turns a missing parameter into "", so later equals and isNotBlank
    	// checks never see null.
    	AvpTplaPageBean pageBean = new AvpTplaPageBean();

    	pageBean.setTpla_sessionId(StringUtils.trimToEmpty(request
				.getParameter("tpla_sessionId")));
   		pageBean.setFilter_flag(StringUtils.trimToEmpty(request.getParameter("filter_flag")));
   		pageBean.setPop_win_flag(StringUtils.trimToEmpty(request.getParameter("pop_win_flag")));
	    pageBean.setSort_flag(StringUtils.trimToEmpty(request.getParameter("sort_flag")));
	    pageBean.setNewsearchflag(StringUtils.trimToEmpty(request.getParameter("newsearchflag")));
		pageBean.setNew_qry_flag(StringUtils.trimToEmpty(request
				.getParameter("new_qry_flag")));
		pageBean.setTplakey(StringUtils.trimToEmpty(request.getParameter("tplakey")));
		pageBean.setWherefrom(StringUtils.trimToEmpty(request.getParameter("wherefrom")));
		pageBean.setJump_rslt_flag(StringUtils.trimToEmpty(request.getParameter("jump_rslt_flag")));
    	// A missing or non-numeric intPage falls back to 1, e.g. "abc" gives "1" and "3" gives
    	// "3"; the page number is stored as a string.
    	pageBean.setCurrPage(new StringBuilder().append(
				NumberUtils.toInt(request.getParameter("intPage"), 1)).toString());
        //设置快速查询条件
    	String fast_qry = StringUtils.trimToEmpty(request.getParameter("fast_qry"));
        // fast_qry is only set when non-blank, so otherwise the bean keeps its own default.
        if(StringUtils.isNotBlank(fast_qry)){
        	pageBean.setFast_qry(fast_qry);
        }
    	return pageBean;
    }

	/**
	 * 取得hide参数的Html代码。
	 * @param pageBean 页面有关的参数
	 * @return 参数隐藏域的Html代码
	 */
	public String getHideCondHtmlStr(AvpTplaPageBean pageBean){

		// Only the session id and three flags are carried; the other fields read by
		// getAvpTplaPageBean are not re-emitted here.
		StringBuffer sb = new StringBuffer(512);

		sb.append(AvpPageUtils.getHiddenInputHtml("tpla_sessionId", pageBean.getTpla_sessionId()));
		sb.append(AvpPageUtils.getHiddenInputHtml("filter_flag", pageBean.getFilter_flag()));
		sb.append(AvpPageUtils.getHiddenInputHtml("pop_win_flag", pageBean.getPop_win_flag()));
		sb.append(AvpPageUtils.getHiddenInputHtml("sort_flag", pageBean.getSort_flag()));
		return sb.toString();
	}

	/**
	 * 获取唯一的session串
	 * @param tplakey 子系统标识
	 * @return 宿命有别于其它模块的session串
	 */
	public String getNewSessionId(String tplakey){
		// For tplakey "abc" the result looks like "_avp_abc_04718263": the prefix, the key, an
		// underscore and 8 random digits.
		return new StringBuilder("_avp_").append(tplakey).append("_").append(
				RandomStringUtils.randomNumeric(8)).toString();
	}

	/**
	 * 清空引用共享下所有的AVP使用的Session。
	 * @param request
	 * @return 是否成功清除
	 */
	public boolean clrAllAvpSession(HttpServletRequest request){
		// 是否成功
		boolean isSucc = true;
		// 过滤的属性名
		String tmpSession = null;
		// 获取Session
		HttpSession session = request.getSession();
		// 获取所有的Session名
		Enumeration sessiones  = session.getAttributeNames();

		// Every attribute whose name begins with "_avp_" is removed; other session attributes
		// stay.
		while(sessiones.hasMoreElements()){
			tmpSession = (String) sessiones.nextElement();
			if(tmpSession.startsWith("_avp_")){
				session.removeAttribute(tmpSession);
			}
		}

		// isSucc is never changed, so the method returns true on every path.
		return isSucc;
	}

	/**
	 * 通过页面类型取得页面标题的html文本
	 * @param titleName 页面标题名称
	 * @param pageType 1：条件页面 2：查询结果页面
	 * @return 页面标题的HTML代码
	 */
	public String getTitleHtmlStr(String titleName, int pageType){
		String result = "";
		// 根据页面的种类取得标题名(1：条件 2：查询结果)
		switch(pageType){
		case 1:
			// String.valueOf turns a null titleName into "null", e.g. null gives "null_查询条件"; the
			// default branch returns titleName unchanged, null included.
			result = new StringBuilder(String.valueOf(titleName)).append("_查询条件").toString();
			break;
		case 2:
			result = new StringBuilder(String.valueOf(titleName)).append("_查询结果").toString();
			break;
		default:
			result = titleName;
			break;
		}

		return result;
	}

	/**
	 * 通过页面类型取得相应的链接按钮的html文本
	 * @param sessionId 页面参数串标识
	 * @param pageType 1：条件页面 2：查询结果页面 3：其他页面
	 * @param rsltHandleType 查询结果操作串(按位取值，为'1'时画出对应的操作按钮)
	 * @param popWinFlag 是否是弹出窗口被调用（""(不是)，"1"(是)）
	 * @param isDisableCmd 按钮是否不可用
	 * @return 由上述参数决定是否有需要画的按钮的HTML代码
	 */
	public String getCmdHtmlStr(String sessionId, int pageType,
			String rsltHandleType, String popWinFlag, boolean isDisableCmd) {
		StringBuffer sb = new StringBuffer(512);

		// sessionId is appended as given; only the statistics and sort URLs also add
		// new_qry_flag=1.
		String statisUrl = new StringBuilder(
				String.valueOf(evBean.getROOT_PATH())).append("/avp/template/").append(
				"tpla_stat_cond.do?new_qry_flag=1&tpla_sessionId=")
				.append(sessionId).toString();

		String sortUrl = new StringBuilder(String.valueOf(evBean.getROOT_PATH())).append(
				"/avp/template/").append(
				"tpla_sort_cond.do?new_qry_flag=1&tpla_sessionId=").append(
				sessionId).toString();

		String sampleUrl = new StringBuilder(String.valueOf(evBean.getROOT_PATH())).append(
				"/avp/template/").append(
				"tpla_samp_cond.do?tpla_sessionId=").append(
				sessionId).toString();

		String exportUrl = new StringBuilder(String.valueOf(evBean.getROOT_PATH())).append(
				"/avp/template/").append(
				"tpla_export_cond.do?tpla_sessionId=").append(
				sessionId).toString();
		
		
		String convertUrl = new StringBuilder(String.valueOf(evBean.getROOT_PATH())).append(
				"/avp/template/").append(
				"tpla_row_col_convert.do?tpla_sessionId=").append(
				sessionId).toString();
		
		String imageAnalysisUrl = new StringBuilder(String.valueOf(evBean.getROOT_PATH())).append(
				"/avp/template/").append(
				"tpla_image_analysis.do?tpla_sessionId=").append(
				sessionId).toString();

		//审计导出链接
		String exportAuditUrl = new StringBuilder(String.valueOf(evBean.getROOT_PATH())).append(
				"/avp/template/").append(
				"tpla_export_audit_cond.do?tpla_sessionId=").append(
				sessionId).toString();

		//导出字段选择
		String exportFieldUrl = new StringBuilder(String.valueOf(evBean.getROOT_PATH())).append(
				"/avp/template/").append(
				"tpla_export_field_cond.do?tpla_sessionId=").append(
				sessionId).toString();
		
		// The return URL sends wherefrom=first and jump_rslt_flag=0, which getAvpTplaPageBean
		// reads back on the next request.
		String returnUrl = new StringBuilder(String.valueOf(evBean.getROOT_PATH())).append(
				"/avp/template/tpla_chk_main.do").append("?tpla_sessionId=").append(
				sessionId).append("&wherefrom=first&jump_rslt_flag=0").toString();

		// Buttons are drawn only for page types 2 and 3 and only when rsltHandleType is non-empty;
		// each position is read with charAt, so such a string must be at least 12 characters long
		// or a StringIndexOutOfBoundsException follows. Output follows the code order below, not
		// position order: "100000001001" gives statistics, non-audit sampling, then
		// field-selection export.
		sb.append("&nbsp;");
		//页面类型是查询结果页面的拼出相应的操作按钮
		if(StringUtils.isNotEmpty(rsltHandleType) &&
				(pageType == 2 ||
					pageType == 3)){

			// 统计处理
			if(rsltHandleType.charAt(0) == '1'){
				sb.append("&nbsp;");
				sb.append(AvpPageUtils.getOpenJumpButtonHtml("统 计", statisUrl,isDisableCmd));
			}

			// 排序处理
			if(rsltHandleType.charAt(1) == '1'){
				sb.append("&nbsp;");
				sb.append(AvpPageUtils.getJumpButtonHtml("排 序", sortUrl,isDisableCmd));
			}

			// 抽样审计处理
			if(rsltHandleType.charAt(2) == '1'){
				sb.append("&nbsp;");
				// Positions 2 and 8 reuse sampleUrl with filter_audit_flag 1 or 0, so two
				// identically labelled sampling buttons can appear.
				sb.append(AvpPageUtils.getOpenJumpButtonHtml("抽 样", sampleUrl+"&filter_audit_flag=1",isDisableCmd));
			}
			
			// 抽样非审计处理
			if(rsltHandleType.charAt(8) == '1'){
				sb.append("&nbsp;");
				sb.append(AvpPageUtils.getOpenJumpButtonHtml("抽 样", sampleUrl+"&filter_audit_flag=0",isDisableCmd));
			}

			// 导出字段选择
			if(rsltHandleType.charAt(11) == '1'){
				sb.append("&nbsp;");
				// Positions 11, 4, 9 and 10 each add a "导 出" button with a different target, so up
				// to four export buttons can appear together.
				sb.append(AvpPageUtils.getOpenJumpButtonHtml("导 出", exportFieldUrl,isDisableCmd));
			}

			// 导出审计
			if(rsltHandleType.charAt(4) == '1'){
				sb.append("&nbsp;");
				sb.append(AvpPageUtils.getOpenJumpButtonHtml("导 出",
						exportUrl+"&export_audit_flag=1",isDisableCmd));
			}

			// 导出非审计处理
			if(rsltHandleType.charAt(9) == '1'){
				sb.append("&nbsp;");
				sb.append(AvpPageUtils.getOpenJumpButtonHtml("导 出",
						exportUrl+"&export_audit_flag=0",isDisableCmd));
			}

			//报表处理
			if(rsltHandleType.charAt(6) == '1'){
				sb.append("&nbsp;");
				sb.append(AvpPageUtils.getOpenJumpButtonHtml("报 表", "rowColConvert", convertUrl,isDisableCmd));
			}
			
			//图形分析
			if(rsltHandleType.charAt(7) == '1'){
				sb.append("&nbsp;");
				sb.append(AvpPageUtils.getOpenJumpButtonHtml("图 形", "imageAnalysis", imageAnalysisUrl,isDisableCmd));
			}

			// 返回条件页面处理
			if(rsltHandleType.charAt(5) == '1' && pageType == 2){
				sb.append("&nbsp;");
				// The return button ignores isDisableCmd, and position 5 is honoured only on page
				// type 2, never on type 3.
				sb.append(AvpPageUtils.getReturnButtonHtml(returnUrl));
			}

			// 导出审计处理
			if(rsltHandleType.charAt(10) == '1'){
				sb.append("&nbsp;");
				sb.append(AvpPageUtils.getOpenJumpButtonHtml("导 出",
						exportAuditUrl,isDisableCmd));
			}
		}

		return sb.toString();
	}

	/**
	 * 把定制页面信息写到页面上
	 * @param avpTplaVo 页面有关的数据参数
	 * @param popWinFlag 是否为弹出窗口（""(不是)，"1"(是)）
	 * @return 页面中定制按钮的HTML代码
	 */
	public Map getCUSActionHtml(AvpTplaDto avpTplaVo, String popWinFlag, boolean isDisableCmd){
		//Map中放置上中下位置的html
		Map result = new HashMap();
		// 定制按钮类的定制Html部件信息
		StringBuffer sb = new StringBuffer();
		// 弹出窗口时添加关闭按钮
		if (popWinFlag.equals("1")) {
			// popWinFlag must not be null, since equals is called on it; the close button ends up
			// after the up-placed custom buttons.
			sb.append(AvpPageUtils.getCloseButtonHtml());
		}

		// 如果有定制按钮的话就继续查找
		if (avpTplaVo != null && avpTplaVo.getCusActionList() != null && !avpTplaVo.getCusActionList().isEmpty()) {

			// 确定定制按钮的输出位置(1:中心上方 2:中心下方)
			// up：中心上方
			StringBuffer up = new StringBuffer(128);
			// down：中心下方
			StringBuffer down = new StringBuffer(128);
			//定制按钮的脚本
			StringBuffer script = new StringBuffer(128);



			// 把满足条件的定制按钮html代码放进StringBuffer汇总
			for(Iterator it = avpTplaVo.getCusActionList().iterator(); it.hasNext();){
            	// Actions with locatetype "1" go to the upper area and every other value goes to
            	// the lower area; script is collected for each action regardless of position.
            	T02_tp_cus_action bean= (T02_tp_cus_action)it.next();
				if(bean.getLocatetype().equals("1")){
					up.append(AvpPageUtils.getCUSActionHtml(bean,isDisableCmd));
				}else{
					down.append(AvpPageUtils.getCUSActionHtml(bean,isDisableCmd));
				}
				script.append(AvpPageUtils.getCUSActionScript(bean));
				// Each action contributes its generated script followed by its raw scriptcd and a
				// CRLF.
				script.append(bean.getScriptcd()).append("\r\n");

            }
			result.put("up", up.append(sb).toString());

			if(down.length()>0){
				// The left-aligned div is added only when lower buttons exist, so an empty lower
				// area stays "".
				down.insert(0, "<div align=\"left\">");
				down.append("</div>");
			}
			result.put("down", down.toString());
			result.put("script", script.toString());
			return result;
		}
		// Without custom actions the map holds only "up", so callers reading "down" or "script"
		// get null.
		result.put("up", sb.toString());


       return result;
	}

	/**
	 * 画条件页面元素中各个控件的区域
	 * @param condList 条件控件列表
	 * @param condType 条件布局类型（null或"1":每行一个条件，其他:每行两个条件）
	 * @param condnum 隐性设置的条件数
	 * @param beforeList 条件配置信息列表
	 * @return 条件输入控件的Html代码
	 */
	public String getCondHtmlStr(ArrayList condList,String condType,Integer condnum,ArrayList beforeList){
		// 面板列表的实际长度
		int len = 0;
		// 临时html代码
		String tmpStr = null;
		// 是否是必须（默认是显性：false）
		boolean mustFlg = false;

		// 是否是必须(和是否显示在同一行)（"1":是 "9":否）
		String strNess = null;
		// 是否是必须(和是否显示在同一行)（"1":是 "9":否）
		String strNess_col2 = null;
		// 条件配置信息
		Avp_in_parm avp_in_parm = null;

		// 临时的只放入要显示的参数的List
		ArrayList dispList = new ArrayList();

		//备份的参数List
		ArrayList beforeListBack=new ArrayList();
		// 面板显示的HTML代码
		StringBuffer sb = new StringBuffer(512);
		// A null or empty condList returns "" without a table or the condStyle pass.
		if(condList != null && (len = condList.size())!= 0){
			sb.append("<table id='tbl'>");

			for(int i=0;i<len;i++){
				// Entries starting with "<input" after trimming are hidden fields written straight
				// into the table; the rest go to dispList, whose index i is matched to
				// beforeListBack index i below.
				tmpStr = (String)condList.get(i);
				//隐藏域直接输出，其余放入显示列表
				if(tmpStr.trim().startsWith("<input")){
					sb.append(tmpStr);
				}else{
					dispList.add(tmpStr);
				}
			}

			if(beforeList!=null){
				for(int i=0;i<beforeList.size();i++){
					avp_in_parm = (Avp_in_parm) beforeList.get(i);

					// beforeListBack is beforeList minus SYSIN_PARMKEY entries; it must hold an
					// entry for each index read from it below, or get throws.
					if(!SYSIN_PARMKEY.equals(avp_in_parm.getSysinparmkey())){
						beforeListBack.add(beforeList.get(i));
					}
				}
			}

			// 面板列表的实际长度
			len = dispList.size();
			//画条件的处理
			if (condType != null && !COND_TYPE.equals(condType)) {
				// 循环面板参数列表的Map
				for(int i=0;i<len;i++){
					//如果是最后一行,需要补充一个空行
					if(i==len-1 && i%2== 0){
						// A lone last cell occurs when the count is odd, e.g. len 5 gives pairs
						// (0,1) and (2,3), then 4 alone; when condList and beforeList sizes are
						// equal it sits left with blanks right, otherwise blanks come first.
						int condlen = condList.size();
						int beforelen=beforeList == null ? 0 : beforeList.size();
						if(condlen==beforelen){
							sb.append("<tr>").
							append(dispList.get(i)).
							append("<td>&nbsp;</td>" +
									"<td>&nbsp;</td>").
							append("</tr>\n");
						}else{
							sb.append("<tr>").
	    					append("<td>&nbsp;</td>" +
									"<td>&nbsp;</td>").
							append(dispList.get(i)).
							append("</tr>\n");
						}

					}else{
						// 如果无参数输入设定参数时直接为DB中取得值
		    			if(beforeList != null && beforeList.size()!=0){
		    				// strNess comes from the left cell and strNess_col2 from the right
		    				// cell; when beforeList is null or empty neither is assigned and both
		    				// stay null.
		    				avp_in_parm = (Avp_in_parm) beforeListBack.get(i);
		    				strNess = avp_in_parm.getIsness();
		    				mustFlg = false;
		    				//最后一行时
		    				if(i==len-2){
		    					strNess_col2=IS_OTHER;
		    				}else{
		    					avp_in_parm=(Avp_in_parm) beforeListBack.get(i+1);
		    					strNess_col2=avp_in_parm.getIsness();
		    				}
		    			}else{
		    				// 将"是必须查询条件"默认为true
		    				mustFlg = true;
		    			}

						//如果是显性必须，强制画出
		    			if(IS_NESS.equals(strNess)||IS_NESS.equals(strNess_col2)){
		    				// Either cell of the pair being required makes the row mandatory.
		    				mustFlg = true;
		    			}
		    			//显性没设定时,按另外的顺序
		    			if(condnum == 0 && !mustFlg){
		    				// condnum must not be null, because comparing it with 0 unboxes it;
		    				// with condnum 0 and no required cell, only the pair at len-2 is
		    				// visible and the others get hiddenRow.
		    				if(i==len-2){
		    					// ++i consumes the right cell, so the loop advances two cells per
		    					// row.
		    					sb.append("<tr>").append(dispList.get(i)).append(dispList.get(++i)).
			    					append("</tr> \n");
		    				}else{
		    					sb.append("<tr class='hiddenRow'>").append(dispList.get(i)).append(dispList.get(++i)).
	    							append("</tr> \n");
		    				}
		    			}else{
		    				//如果显性>=那参数的索引处理，直接做就行
		    				if(i/2<condnum.intValue()){
		    					// i/2 is the row number, so the first condnum rows are visible;
		    					// e.g. condnum 2 shows rows starting at i=0 and i=2, and i=4 moves
		    					// on to the checks below.
		    					sb.append("<tr>").append(dispList.get(i)).append(dispList.get(++i)).
		    						append("</tr> \n");
		    				}else{
		    					//大于显性索引的有处理
		    					//如果是必须，强制画，不是必须但必须和下一个填写字段同行的，向下强制画
		    					if(IS_NESS.equals(strNess)||IS_NESS.equals(strNess_col2)){
		    						sb.append("<tr>").append(dispList.get(i)).append(dispList.get(++i)).
		    							append("</tr> \n");
		    					}else if(IS_OTHER.equals(strNess_col2)){
		    						// IS_OTHER only reaches strNess_col2 for the pair at len-2, so
		    						// this keeps that pair visible.
		    						sb.append("<tr>").append(dispList.get(i)).append(dispList.get(++i)).
	    								append("</tr> \n");
		    					}else{
		    						/*如果不是必须写且不向下强制画,则判断其两个字段的类型,如果都满足填写条件，则显示该行，
		    						 * 如果有一个不满足，则隐藏,直到有一个满足为止*/
		    						if(!isval((String) dispList.get(i))&&!isval((String) dispList.get(i+1))){
		    							// The row is hidden only when neither cell has a value by
		    							// isval; one filled cell keeps it visible.
		    							sb.append("<tr class='hiddenRow'>");
		    						}else{
		    							sb.append("<tr >");
		    						}
		    						sb.append(dispList.get(i)).append(dispList.get(++i)).
		    							append("</tr> \n");
		    					}

		    				}
		    			}
					}

				}

			}else{
			//只输入某一固定个数的条件
			// 循环面板参数列表的Map

			for(int i=0;i<len;i++){
				//最后一个条件直接画出
				if(i==len-1){
					// In one-column mode the last condition is always visible, whatever its flags.
					sb.append("<tr>").
					append((String)dispList.get(i)).
					append("</tr>\n");
				}else{
					// 如果无参数输入设定参数时直接为DB中取得值
	    			if(beforeList != null && beforeList.size()!=0){
	    				avp_in_parm = (Avp_in_parm) beforeListBack.get(i);
	    				strNess = avp_in_parm.getIsness();
	    				mustFlg = false;
	    			}else{
	    				// 将"是必须查询条件"默认为true
	    				mustFlg = true;
	    			}


					//如果是显性必须，强制画出
	    			if(IS_NESS.equals(strNess)){
	    				mustFlg = true;
	    			}
	    			//显性没设定时,按另外的顺序
	    			if(condnum == 0 && !mustFlg){
	    				// With condnum 0 and no required flag, each condition except the last is
	    				// hidden.
	    				sb.append("<tr class='hiddenRow'>").append((String)dispList.get(i)).append("</tr>\n");
	    			}else{
	    				//如果显性>=那参数的索引处理，直接做就行
	    				if(i<condnum.intValue()){
	    					// The first condnum conditions are visible, e.g. condnum 3 shows
	    					// indexes 0 to 2 unconditionally.
	    					sb.append("<tr>").append((String)dispList.get(i)).append("</tr>\n");
	    				}else{
	    					//大于显性索引的有处理
	    					//如果是必须，强制画
	    					if(IS_NESS.equals(strNess)){
	    						sb.append("<tr>").append((String)dispList.get(i)).append("</tr>\n");
	    					}else{
	    						//如果不是必须写,则判断其字段的类型,如果满足填写条件，则显示该行，否则隐藏
	    						if(isval((String) dispList.get(i))){
	    							// Beyond condnum, a condition that is not required shows only
	    							// when isval finds a value in it.
	    							sb.append("<tr> ");
	    						}else{
	    							sb.append("<tr class='hiddenRow'>");
	    						}
	    						sb.append((String)dispList.get(i)).append("</tr>\n");
	    					}

	    				}

	    			}


    			}
			}
			}
			sb.append("</table>");
		}else{
			return "";
		}

		// addCondStyle is applied only to a non-empty table.
		return AvpPageUtils.addCondStyle(sb.toString());
	}

	/*判断控件中是否有值，是否满足填写条件*/
	private boolean isval(String disp){
		// A text input counts as filled when the 9 characters starting at the first "value" hold
		// no two adjacent quotes: "value='' " is empty and "value='5'" is filled. Fewer than 9
		// characters from "value" to the end makes substring throw. Radio and checkbox need
		// "checked" and selects need "selected", anywhere in the cell HTML.
		if(disp.indexOf("type='text'")>=0&&disp.indexOf("value")>=0){
			if(disp.substring(disp.indexOf("value"), disp.indexOf("value")+9).indexOf("''")<0){
				//如果不为空
				return true;
			}
		}else if(disp.indexOf("type='radio'")>=0&&disp.indexOf("checked")>=0){
			return true;
		}else if(disp.indexOf("type='checkbox'")>=0&&disp.indexOf("checked")>=0){
			return true;
		}else if(disp.indexOf("</select")>=0&&disp.indexOf("selected")>=0){
			return true;
		}else if(disp.indexOf("</textarea")>=0&&disp.indexOf("></textarea>")==-1){
			return true;

		}
		return false;
	}

}
