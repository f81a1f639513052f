/*
 * Turns query result rows into display data for result pages. Each row is a HashMap keyed by
 * column alias, and a list of T02_tp_disp_rst settings decides which columns appear, whether their
 * values are code-translated and how they are formatted. Jump settings can turn a cell into a
 * link, and isCanJump tests a row against a jump's conditions. The list builders return one
 * ArrayList of HTML-ready cells per row, the map builder returns one map per row, and the getStat*
 * methods build parallel title, column-setting and alignment lists for grouped statistics from one
 * GroupCondBean. setCm must be called before any row or title is built, because those paths call
 * the cm field without a null check.
 */
package com.privevel.avp.results;

import com.privevel.avp.common.AvpPageUtils;
import com.privevel.avp.template.dto.T02_cond_sub;
import com.privevel.avp.template.dto.T02_jump_tp;
import com.privevel.avp.template.dto.T02_tp_disp_rst;
import com.privevel.common.db.common.EnvirVar;
import com.privevel.common.db.common.GroupCondBean;
import com.privevel.common.db.common.I_SqlSingDef;
import com.privevel.common.db.common.StrSqlUtils;
import com.privevel.common.db.results.I_DataChange;
import com.privevel.common.jcs.CatchManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.util.HtmlUtils;

public class DefaultDataChange implements I_DataChange,I_SqlSingDef {
	/**
	 * Set through setCm; every row builder and getStatTitleList call it directly.
	 */
	private CatchManager cm = null;
	public String[] numberTypes = new String[]{"number","int","decimal","integer"};
        /**
         * Supplies the ROOT_PATH prefix for the internal template links built when a jump mode is
         * neither "3" nor "4".
         */
        @Autowired
        private EnvirVar evBean; 
	/**
	 * Each result row carries its row number under this key; a list row gets it only when it has
	 * no selection column, while a map row always gets it.
	 */
	private static final String ROW_NUMBER_KEY = "rowno";
	/**
	 * These codes are compared with the Datasrc, Iscdchg and Jumpmode strings of the settings. A
	 * jump mode other than "3" or "4" builds an internal link, and among those only "1" opens the
	 * result page; every other mode opens the condition page.
	 */
	private static final String DATA_SRC = "1";                //数据源
	private static final String IS_CD_CHG = "1";            //是否进行代码转换
	private static final String JUMP_OUT_PAGE="3";         //跳转到外部页面
	private static final String JUMP_CUSTOM_OUT_PAGE="4";         //跳转到外部页面
	private static final String JUMP_RESULT_PAGE="1";      //跳转到结果
		
	/**
	 * Same as the four-argument form with no jump settings, so no cell becomes a link.
	 */
	public ArrayList getDispListOfList(ArrayList disList,ArrayList rsltList) {
           return getDispListOfList(disList,rsltList,null,null);
        }
	
	/**
	 * Builds one display row per result row, in rsltList order. Null or empty input gives a new
	 * empty list, never null. jumpMap maps a display column key to its list of T02_jump_tp, and
	 * jumpCondMap maps a jump key to its T02_cond_sub list; when jumpMap is non-null, jumpCondMap
	 * is read without a null check.
	 */
	public ArrayList getDispListOfList(ArrayList disList,ArrayList rsltList, HashMap jumpMap, HashMap jumpCondMap) {
		ArrayList dispList = new ArrayList(10);
		if ((rsltList == null)||(rsltList.size()==0)) {
			return dispList;
		}
		
		ArrayList rowList = null;
		HashMap rsltMap = null;
		Iterator iter = rsltList.iterator();
		while(iter.hasNext()) {
			rsltMap = (HashMap)iter.next();
			rowList = getSingleRowDispList(rsltMap, disList, jumpMap, jumpCondMap);  
			dispList.add(rowList);
		}
		
		return dispList;
	}
		
	/**
	 * Builds the cells of one row in the order of disp_rslt_list. Each enabled column is resolved,
	 * formatted, escaped and then possibly wrapped in a link. Checkbox and radio cells go to the
	 * front of the row, and the row number is put first when there are none. A column whose
	 * disptype is not "1", "2" or "3" and that got no link adds no cell.
	 */
	private ArrayList getSingleRowDispList(HashMap rsltMap,ArrayList disp_rslt_list, HashMap jumpMap, HashMap jumpCondMap) {
		ArrayList dispList = new ArrayList();
		StringBuffer sb = null;
		T02_tp_disp_rst disp_rst = null;
		ArrayList jump_tp_list = null;
		Iterator jump_tp_Iter = null;
		T02_jump_tp t02_jump_tp = null;

                
		Object key =null;
		Object jumpKey = null;

		Iterator iter = disp_rslt_list.iterator();
		String data_src = null;           //数据来源
		String val = null;                //数据值
		String col_text = null;           //最终输出内容
		String isFastqry = null;
                
                // An absent "avp-fastqry" parameter counts as "1", so fast_qry=1 is added to
                // result-page links unless the parameter is set to some other value.
                LinkedHashMap t00_system_param = cm.getMapFromCache("t00_system_param");
                isFastqry = (String) (t00_system_param.get("avp-fastqry") == null ? "1" : t00_system_param.get("avp-fastqry"));
	        
		ArrayList t02_cond_sub_list = null;
		
		// Once set, this stops the row number from being put at the front of the row.
		boolean existSelectColumn = false;  //结果中是否有多选列或者单选列

		while(iter.hasNext()) { 
			disp_rst = (T02_tp_disp_rst)iter.next();
			
                        // Only "0" disables a column; getIsenable must not be null, or equals
                        // throws.
                        if(disp_rst.getIsenable().equals("0")){
                           continue;
                        }
                        
			// A new empty buffer for each column; it stays empty unless a link helper appends
			// markup, which the length test after the jump block relies on.
			sb = new StringBuffer(256);
			 data_src = disp_rst.getDatasrc();
			
			// Datasrc "1" reads the row value under the column alias; any other value shows the
			// fixed Outcont text for every row.
			if (data_src.equals(DATA_SRC)){  //数据源来自查询结果 
				val = (String)rsltMap.get(disp_rst.getColaliascd());
				// When code conversion is on, the raw value and the column's Catecd are passed to
				// getValuesFromCatchAvp and its result is shown instead.
				if (disp_rst.getIscdchg().equals(IS_CD_CHG)) {
					col_text = cm.getValuesFromCatchAvp(disp_rst.getCatecd(),val);
				}else {
					col_text = val;
				}
			}else {
				col_text = disp_rst.getOutcont();
			}
         
                
                // NumberUtils.toInt returns 0 for a null or non-numeric style, so such columns
                // fall to the default branch. For example, style "4" runs getTenThousand with 2 as
                // its second argument.
                switch(NumberUtils.toInt(disp_rst.getDispstyle())) {
                    case 2:  //日期
                        col_text = StrSqlUtils.getIsoStrDt(col_text);
                        // A formatted date starting with year 0001 is shown as an empty cell.
                        if (col_text.startsWith("0001")) {
                           col_text = "";
                        }
                        break;
                    case 3:  //元
                        col_text = StrSqlUtils.getMoney(col_text);
                        break;
                    case 4:  //万元
                        col_text = StrSqlUtils.getTenThousand(col_text, 2);
                        break;
                    case 5:  //百分之
                        col_text = StrSqlUtils.getPercentum(col_text);
                        break;
                    default: //数字或文本
                        // A blank or null text becomes a single space, so the cell is never empty.
                        if (StringUtils.isBlank(col_text)) {
                            col_text = " ";
                        }
                        break;
                }
                // Escaping happens after formatting and before the link is wrapped, so the cell
                // text and any checkbox or radio value are escaped, but the link markup appended
                // later is not.
                col_text = HtmlUtils.htmlEscape(col_text);
             		 
			 if (jumpMap != null) {
				key = disp_rst.getDispcolkey();
				
				// Only columns whose display key has jump settings can become links.
				if (jumpMap.containsKey(key)) {    //有设置跳转条件
					jump_tp_list = (ArrayList)jumpMap.get(key);
					jump_tp_Iter = jump_tp_list.iterator();
					
				        // Jumps are tried in list order, and the first one whose conditions pass,
				        // or that has none, builds the link; break stops the search.
				        while(jump_tp_Iter.hasNext()) {
				        	t02_jump_tp = (T02_jump_tp)jump_tp_Iter.next();
				        	jumpKey = t02_jump_tp.getJumpkey();
				        	
					// A jump key with no entry in jumpCondMap is unconditional.
					if (jumpCondMap.containsKey(jumpKey)) { //设置了跳转条件
							t02_cond_sub_list = (ArrayList)jumpCondMap.get(jumpKey);
							if (!isCanJump(rsltMap,t02_cond_sub_list)) {
								continue;
							}
						}
						
						  // Mode "3": the URL is the jump parameter with row values substituted by
						  // replaceDyncStrOfMap, and the description is "跳转到 " followed by that
						  // URL.
						  if (t02_jump_tp.getJumpmode().equals(JUMP_OUT_PAGE)) { //从列表中完全跳转到外部页面，通常是绝对路径
						        StringBuffer sbUrl = new StringBuffer(128);
								  String jumpparm = t02_jump_tp.getJumpparm();
								  sbUrl.append(StrSqlUtils.replaceDyncStrOfMap(jumpparm,rsltMap));
  		                                  String des = "跳转到 " + sbUrl.toString();
								  
								  sb.append(AvpPageUtils.addOpenExtendHerfHtml(sbUrl.toString(), des,col_text));
						        break;
                                                  } else if (t02_jump_tp.getJumpmode().equals(JUMP_CUSTOM_OUT_PAGE)) { //从列表中完全跳转到外部页面，通常是绝对路径
						        StringBuffer sbUrl = new StringBuffer(128);
								  String jumpparm = t02_jump_tp.getJumpparm();
								  sbUrl.append(StrSqlUtils.replaceDyncStrOfMap(jumpparm,rsltMap));
  		                                  String des = "跳转到 " + sbUrl.toString();
								  sb.append(AvpPageUtils.addOpenExtendHerfCustomHtml(sbUrl.toString(), des,col_text));
						        break;
                                                    }else {
                                                         StringBuffer sbUrl = new StringBuffer(128);
                                                         //非外部页面，即相对路径，都重新走一遍入口控制
                                                         sbUrl.append(evBean.getROOT_PATH() + "/avp/template/tpla_chk_main.do");
                                                         //在list中默认弹出多一个页面显示
                                                         sbUrl.append("?new_qry_flag=1");
                                                         sbUrl.append("&pop_win_flag=1");
                                                         sbUrl.append("&tplakey=").append(t02_jump_tp.getJumptplakey());
                                                         
                                                         // trimToEmpty makes a padded mode such as " 1" still
                                                         // select the result page.
                                                         if (StringUtils.trimToEmpty(t02_jump_tp.getJumpmode()).equals(JUMP_RESULT_PAGE)) {
                                                            sbUrl.append("&jump_rslt_flag=1");
                                                            //快速查询启用时传该标志
                                                            if("1".equals(isFastqry))
                                                                sbUrl.append("&fast_qry=1");
                                                         } else {  //默认进入查询条件页面
                                                            sbUrl.append("&jump_cond_flag=1");
                                                         }
                                                         
                                                         // The substituted jump parameter is appended after a
                                                         // separator, so it is expected to be a query
                                                         // fragment such as name=value pairs.
                                                         sbUrl.append("&").append(StrSqlUtils.replaceDyncStrOfMap(t02_jump_tp.getJumpparm(),rsltMap));
                                                         
                                                         String des = "跳转到 " + t02_jump_tp.getJumptplaname();

                                                         sb.append(AvpPageUtils.addOpenHerfHtml(sbUrl.toString(), des, col_text));
						        break;
						}
					} 
				}	
			 }
			// A non-empty buffer means a link was built; a linked cell is added as the link
			// whatever its disptype, so it never becomes a checkbox or radio.
			if (sb.length() > 10) { //有跳转连接
				dispList.add(sb.toString());
			}else if ((disp_rst.getDisptype().equals("1"))) {    //一般显示列
				dispList.add(col_text);
			}else if (disp_rst.getDisptype().equals("2")) {     //多选列	
				StringBuffer html = new StringBuffer();
				html.append("<input type=\"checkbox\" name=\"").append(disp_rst.getColaliascd()).append("\"");
				html.append(" value=\"").append(col_text).append("\"/>");
				  
				dispList.add(0,html.toString());
				
				existSelectColumn = true;
			}else if (disp_rst.getDisptype().equals("3")) {     //单选列
				StringBuffer html = new StringBuffer();
			      html.append("<input type=\"radio\" name=\"").append(disp_rst.getColaliascd()).append("\"");
			      html.append(" value=\"").append(col_text).append("\"/>");
			
			      
				dispList.add(0, html.toString());
				
				existSelectColumn = true;
			}
		}
		
		//如果没有多选或者单选列，则将行记录号插进去
		if (!existSelectColumn) {
		  // For example, row number "3" with two plain columns A and B gives ["3", A, B].
		  dispList.add(0,rsltMap.get(ROW_NUMBER_KEY));
		}
		
		return dispList;
	}

        /*相比较getSingleRowDispList而言返回的是Map而不是List*/
        private Map getSingleRowDispMap(HashMap rsltMap,ArrayList disp_rslt_list, HashMap jumpMap, HashMap jumpCondMap) {
                LinkedHashMap t00_system_param = cm.getMapFromCache("t00_system_param");
                String isFastQry = (String) (t00_system_param.get("avp-fastqry") == null ? "1" : t00_system_param.get("avp-fastqry"));

		Map resultMap = new HashMap();
                // The row number is always present under "rowno", next to the column entries.
                resultMap.put(ROW_NUMBER_KEY, rsltMap.get(ROW_NUMBER_KEY));
                Iterator it = disp_rslt_list.iterator();
                while(it.hasNext()) {
                   T02_tp_disp_rst disp_rst = (T02_tp_disp_rst)it.next();
                   String outputValue = "";
                   // Comparing from the constant side lets a null Datasrc or Iscdchg fall through
                   // to the other branch instead of throwing.
                   if(DATA_SRC.equals(disp_rst.getDatasrc())) {
                       String value = (String)rsltMap.get(disp_rst.getColaliascd());
                       //处理代码项
                       if(IS_CD_CHG.equals(disp_rst.getIscdchg())) {
                           outputValue = cm.getValuesFromCatchAvp(disp_rst.getCatecd(),value);
                       }else { //直接使用输出
                           outputValue = value;
                       }
                   }else { //直接使用输出
			outputValue = disp_rst.getOutcont();
                   }

                   // A null or empty jumpMap leaves every value as plain text.
                   if (jumpMap != null && !jumpMap.isEmpty()) {
			   Object key = disp_rst.getDispcolkey();
				
				if (jumpMap.containsKey(key)) {    //有设置跳转条件
					List jump_tp_list = (List)jumpMap.get(key);
					Iterator jumpTplaIt = jump_tp_list.iterator();
					
				        // As in the list builder, the first jump whose conditions pass replaces
				        // outputValue with link markup and ends the search.
				        while(jumpTplaIt.hasNext()) {
				        	T02_jump_tp t02_jump_tp = (T02_jump_tp)jumpTplaIt.next();
				        	Object jumpKey = t02_jump_tp.getJumpkey();
				        	
					if (jumpCondMap != null && !jumpCondMap.isEmpty()&&jumpCondMap.containsKey(jumpKey)) { //设置了跳转条件
							ArrayList t02_cond_sub_list = (ArrayList)jumpCondMap.get(jumpKey);
							if (!isCanJump(rsltMap,t02_cond_sub_list)) {
								continue;
							}
						}
						
						  if (JUMP_OUT_PAGE.equals(t02_jump_tp.getJumpmode())) { //从列表中完全跳转到外部页面，通常是绝对路径
						        StringBuffer sbUrl = new StringBuffer(128);
								  String jumpparm = t02_jump_tp.getJumpparm();
								  sbUrl.append(StrSqlUtils.replaceDyncStrOfMap(jumpparm,rsltMap));
  		                                String des = "";
								  StringBuffer sb = new StringBuffer(256);
								  sb.append(AvpPageUtils.addOpenExtendHerfHtml(sbUrl.toString(), des,outputValue));
                                                                  outputValue = sb.toString();
						        break;
                                                  } else if (JUMP_CUSTOM_OUT_PAGE.equals(t02_jump_tp.getJumpmode())) { //从列表中完全跳转到外部页面，通常是绝对路径
						       StringBuffer sbUrl = new StringBuffer(128);
								  String jumpparm = t02_jump_tp.getJumpparm();
								  sbUrl.append(StrSqlUtils.replaceDyncStrOfMap(jumpparm,rsltMap));
  		                                  String des = "";
								  StringBuffer sb = new StringBuffer(256);
								  sb.append(AvpPageUtils.addOpenExtendHerfCustomHtml(sbUrl.toString(), des,outputValue));
                                                                  outputValue = sb.toString();
						        break;
                                                    }else {
                                                         StringBuffer sbUrl = new StringBuffer(128);
                                                         //非外部页面，都重新走一遍入口控制
                                                         sbUrl.append(evBean.getROOT_PATH() + "/avp/template/tpla_chk_main.do");
                                                         //在list中默认弹出多一个页面显示
                                                         sbUrl.append("?new_qry_flag=1");
                                                         sbUrl.append("&pop_win_flag=1");
                                                         sbUrl.append("&tplakey=").append(t02_jump_tp.getJumptplakey());
                                                         
                                                         // Here the mode is compared without trimming, so
                                                         // only exactly "1" opens the result page.
                                                         if ("1".equals(t02_jump_tp.getJumpmode())) {
                                                            sbUrl.append("&jump_rslt_flag=1");
                                                            //快速查询启用时传该标志
                                                            if("1".equals(isFastQry))
                                                                sbUrl.append("&fast_qry=1");
                                                         } else {  //默认进入查询条件页面
                                                            sbUrl.append("&jump_cond_flag=1");
                                                         }
                                                         
                                                         sbUrl.append("&").append(StrSqlUtils.replaceDyncStrOfMap(t02_jump_tp.getJumpparm(),rsltMap));
                                                         
                                                         String des = "跳转到 " + t02_jump_tp.getJumptplaname();

						        StringBuffer sb = new StringBuffer(256);
						        sb.append(AvpPageUtils.addOpenHerfHtml(sbUrl.toString(), des, outputValue));
                                                        outputValue = sb.toString();
						        break;
						}
					} 
				}	
		    }
			
                        // Entries are keyed by String.valueOf of the display key, so a null key
                        // becomes "null", and a duplicate key keeps the last column's value.
                        resultMap.put(String.valueOf(disp_rst.getDispcolkey()), outputValue);
                }

                return resultMap;
        }
	
        /**
		 * 格式化日期、金额、百分数
		 */
		private String formatData(int dispStyle, String data) {
			// Applies the same style rules as the switch in the row builders, but returns a new
			// string. The "0001" test looks at the raw input, and blank or null input in the
			// default case gives a single space.
			String result = "";
			//处理格式化
		      switch(dispStyle) {
		         case 2:  //日期
		              result = StrSqlUtils.getIsoStrDt(data);
		              if (data.startsWith("0001")) {
		              result = "";
		              }
		              break;
		         case 3:  //元
		              result = StrSqlUtils.getMoney(data);
		              break;
		         case 4:  //万元
		              result = StrSqlUtils.getTenThousand(data, 2);
		              break;
		         case 5:  //百分之
		              result = StrSqlUtils.getPercentum(data);
		              break;
		         default: //数字或文本
		              if (StringUtils.isBlank(data)) {
		                 result = " ";
		              }else {
		            	  result = data;
		              }
		              break;
		      }
			return result;
		}
         

        /*
         * 在对应的条件列表中判断目标结果集是否在条件范围内
         */
	private boolean isCanJump(HashMap rsltMap,ArrayList t02_cond_sub_list) {
	      // The conditions are joined by AND: the loop stops at the first one that fails. An empty
	      // list leaves isJump false, so a jump with an empty condition list never fires.
	      boolean isJump = false;     //是否可以跳转
              String srcVal = null;
              String cmpVal = null; 
              String dataTypeName = null;
              String compSymbol= null;
              int compRslt=0;  //比较结果

              Iterator iter = t02_cond_sub_list.iterator();
              T02_cond_sub cond = null;
              while(iter.hasNext()) {
               // With Condtype "1", the comparison value is another column of the same row;
               // otherwise it is the trimmed fixed Cmpval, with null read as empty.
               cond = (T02_cond_sub)iter.next();
               //源值
               srcVal = (String)rsltMap.get(cond.getColaliascd());
               //源值的数据类型
               dataTypeName = cond.getColdatatype().trim();
               //运算符号
               compSymbol = cond.getCmpsym().trim();
               //目标值
               if (cond.getCondtype().equals("1"))  //条件类型为字段作为目标值
                  cmpVal = (String)rsltMap.get(cond.getCmpcolcd());
               else
                  cmpVal = StringUtils.trimToEmpty(cond.getCmpval());
               //判断源数据类型：数值型（T10013代码2）或数据库的数值类型
               if ("2".equals(dataTypeName) || ArrayUtils.contains(NUMBER_TYPES, dataTypeName.toLowerCase())){
               	  compRslt = NumberUtils.compare(NumberUtils.toDouble(srcVal), NumberUtils.toDouble(cmpVal)); 
               	 
               }else  {
                  //只取比较结果的符号，与数值比较一致
                  compRslt = Integer.signum(StringUtils.defaultString(srcVal).compareTo(StringUtils.defaultString(cmpVal)));
               }
               // In both branches compRslt is -1, 0 or 1: the string branch takes signum of
               // compareTo, and null is read as an empty string. An operator not listed here
               // leaves isJump false, so the condition fails.
               if (compSymbol.equals(">")) {
               	isJump = (compRslt==1);
               }else if (compSymbol.equals("=")) {
               	isJump = (compRslt==0);
               }else if (compSymbol.equals("!=")) {
               	isJump = (compRslt!=0);
               }else if (compSymbol.equals("<")) {
               	isJump = (compRslt == -1);
               }else if (compSymbol.equals(">=")) {
               	isJump = ((compRslt==1)||(compRslt==0));
               }else if (compSymbol.equals("<=")) {
               	isJump = ((compRslt==-1)||(compRslt==0));
               }else if (compSymbol.equalsIgnoreCase("in")) {
				 // "in" splits the comparison value on commas. StringUtils.split drops empty
				 // tokens and does not trim, so "A,B" matches "B" but "A, B" does not. A null
				 // source value never matches.
				 String[] tmpStr = StringUtils.split(cmpVal, ',');
            	 isJump = ArrayUtils.contains(tmpStr,srcVal);
               }
               
               // The first failing condition ends the loop, and the method returns false.
               if (!isJump) {
               	break; //条件之间是与的关系
               }
              }
		
		return isJump;
	}

	/**
	 * Builds the header row for grouped statistics: "序 号" first, then one title per group item,
	 * one per sum item for each non-count stat mode, and "笔 数" last when "count" is selected. Its
	 * order must match getStatDispList and getStatAlignList.
	 */
	public ArrayList getStatTitleList(GroupCondBean gcb) {
		HashMap selGrpMap = gcb.getSelGrpMap();
		HashMap selSumMap = gcb.getSelSumMap();
		String[] stat_modes = gcb.getStat_modes();
		// These sizes only set the initial capacity; the list grows when a sum item has several
		// stat modes.
		int grpLen = selGrpMap.size();
		int sumLen = selSumMap.size();
		
		ArrayList titleList = new ArrayList(grpLen + sumLen + 2);
		//行号
		titleList.add("序 号");
		
		//分组项目
		Iterator iter = selGrpMap.keySet().iterator();
		HashMap map = null;
		while(iter.hasNext()) {
            map = (HashMap)selGrpMap.get(iter.next());
            titleList.add(map.get("DISPNAME"));
		}
		
		//统计项目
		//不同统计类型对应一统计项目
		iter = selSumMap.keySet().iterator();
		while(iter.hasNext()) {
			map = (HashMap)selSumMap.get(iter.next());
			for (int i = 0 ; i < stat_modes.length; i++) {
				if (!stat_modes[i].equals("count")) {
				  // A sum title is the item's DISPNAME, "_" and the label that getValueFromCatch
				  // returns for the stat mode.
				  titleList.add(map.get("DISPNAME") + "_" + cm.getValueFromCatch("T12025",stat_modes[i]));
				}
			}
		}
		// "count" gives a single column for the whole row, not one per sum item.
		if (ArrayUtils.contains(stat_modes, "count")) {
			titleList.add("笔 数");
		}
		return titleList;
	}

	/**
	 * Builds column settings for the statistics rows in the same order as the titles, minus the
	 * leading row-number slot. Every setting reads its value from the row, because Datasrc is "1".
	 */
	public ArrayList getStatDispList(GroupCondBean gcb) {
		HashMap selGrpMap = gcb.getSelGrpMap();
		HashMap selSumMap = gcb.getSelSumMap();
		String[] stat_modes = gcb.getStat_modes();
		ArrayList statDispList = new ArrayList();
		// This first instance is replaced in each loop and is added only if overwritten, so it is
		// never used itself.
		T02_tp_disp_rst disp_rst = new T02_tp_disp_rst();
		
		HashMap map = null;
		Iterator iter = selGrpMap.keySet().iterator();
		while(iter.hasNext()) {
			map = (HashMap)selGrpMap.get(iter.next());
			
			disp_rst = new T02_tp_disp_rst();
			disp_rst.setColaliascd((String)map.get("COLALIASCD"));
			disp_rst.setDatasrc("1");
			// Group columns keep their own code conversion and category, so group values can be
			// shown through the code table like normal columns.
			disp_rst.setIscdchg((String)map.get("ISCDCHG"));
                        disp_rst.setDispstyle((String)map.get("DISPSTYLE"));
			disp_rst.setCatecd((String)map.get("CATECD"));
			
			statDispList.add(disp_rst);
		}
		
		iter = selSumMap.keySet().iterator();
		while(iter.hasNext()) {
			map = (HashMap)selSumMap.get(iter.next());
			for (int i = 0; i < stat_modes.length; i++) {
				if (!stat_modes[i].equals("count")) {
				  disp_rst = new T02_tp_disp_rst();
				  // An aggregate column's alias is the item alias, "_" and the mode; for example
				  // AMT with mode "sum" reads the row key AMT_sum.
				  disp_rst.setColaliascd((String)map.get("COLALIASCD") + "_" + stat_modes[i]);
				  disp_rst.setDatasrc("1");
				  // Aggregate values are never code-converted but keep the item's display style.
				  disp_rst.setIscdchg("0");
                                  disp_rst.setDispstyle((String)map.get("DISPSTYLE"));
				
				  statDispList.add(disp_rst);
				}
			}
		}
		
		if(ArrayUtils.contains(stat_modes, "count")){
			disp_rst = new T02_tp_disp_rst();
			  // The count value is read from the row key "sum_count", and it gets no display
			  // style, so it falls to the default case when formatted.
			  disp_rst.setColaliascd("sum_count");
			  disp_rst.setDatasrc("1");
			  disp_rst.setIscdchg("0");
			
			  statDispList.add(disp_rst);
	       }
		
		return statDispList;
	}

	/**
	 * Builds alignments in the same order as getStatTitleList: CENTER for the row-number slot,
	 * each group item's ALIGN value, then RIGTH for every aggregate and count column.
	 */
	public ArrayList getStatAlignList(GroupCondBean gcb) {
		HashMap selGrpMap = gcb.getSelGrpMap();
		HashMap selSumMap = gcb.getSelSumMap();
		String[] stat_modes = gcb.getStat_modes();
		int grpLen = selGrpMap.size();
		int sumLen = selSumMap.size();
		
		ArrayList alignList = new ArrayList(grpLen + sumLen +2);
		alignList.add(AvpPageUtils.CENTER);
		
		HashMap map = null;
		Iterator iter = selGrpMap.keySet().iterator();
		while(iter.hasNext()) {
            map = (HashMap)selGrpMap.get(iter.next());
            alignList.add(map.get("ALIGN"));
		}

		// Only the count of sum items matters, because every aggregate column is right-aligned.
		// For example, 2 sum items with modes sum, avg and count give 4 RIGTH entries plus 1 for
		// count.
		for (int j = 0; j < sumLen; j++) {
			for (int i = 0; i < stat_modes.length; i++) {
				if (!stat_modes[i].equals("count")) {
				   alignList.add(AvpPageUtils.RIGTH);
				}
			}
		}
		if(ArrayUtils.contains(stat_modes, "count")){
			alignList.add(AvpPageUtils.RIGTH);
		}
		
		return alignList;
	}

        @Override
        public ArrayList getDispListOfMap(ArrayList disList, ArrayList rsltList) {
            return this.getDispListOfMap(disList, rsltList, null, null);
        }

    @Override
    public ArrayList getDispListOfMap(ArrayList disList, ArrayList rsltList, HashMap jumpMap, HashMap jumpCondMap) {
        ArrayList result = new ArrayList(10);
        if(rsltList == null || rsltList.isEmpty())
        return result;

		HashMap rsltMap = null;
                Map rowMap = null;
		Iterator it = rsltList.iterator();
		while(it.hasNext()) {
			rsltMap = (HashMap)it.next();
			rowMap = getSingleRowDispMap(rsltMap, disList, jumpMap, jumpCondMap);
			result.add(rowMap);
		}
                return result;
    }

	public CatchManager getCm() {
		return cm;
	}

	public void setCm(CatchManager cm) {
		this.cm = cm;
	}

	@Override
	public ArrayList getDispListOfFieldList(
			ArrayList disList,
			ArrayList rsltList,List showlist) {
		// Same as the five-argument form with no jump settings.
		return getDispListOfFieldList(disList,rsltList,null,null,showlist);
	}

	@Override
	public ArrayList getDispListOfFieldList(ArrayList disList,
			ArrayList rsltList, HashMap jumpMap, HashMap jumpCondMap,List showlist) {
		ArrayList dispList = new ArrayList(10);
		if ((rsltList == null)||(rsltList.size()==0)) {
			return dispList;
		}
		
		ArrayList rowList = null;
		HashMap rsltMap = null;
		Iterator iter = rsltList.iterator();
		while(iter.hasNext()) {
			rsltMap = (HashMap)iter.next();
			rowList = getSingleRowDispFieldList(rsltMap, disList, jumpMap, jumpCondMap,showlist);  
			dispList.add(rowList);
		}
		
		return dispList;
	}
	
	/**
	 * Same cell rules as getSingleRowDispList, with an extra filter on showlist. A change to
	 * formatting, escaping or link building has to be made in both methods, or the two kinds of
	 * rows will differ.
	 */
	private ArrayList getSingleRowDispFieldList(HashMap rsltMap,ArrayList disp_rslt_list, HashMap jumpMap, HashMap jumpCondMap,List showlist) {
		ArrayList dispList = new ArrayList();
		StringBuffer sb = null;
		T02_tp_disp_rst disp_rst = null;
		ArrayList jump_tp_list = null;
		Iterator jump_tp_Iter = null;
		T02_jump_tp t02_jump_tp = null;

                
		Object key =null;
		Object jumpKey = null;

		Iterator iter = disp_rslt_list.iterator();
		String data_src = null;           //数据来源
		String val = null;                //数据值
		String col_text = null;           //最终输出内容
		String isFastqry = null;
                
                LinkedHashMap t00_system_param = cm.getMapFromCache("t00_system_param");
                isFastqry = (String) (t00_system_param.get("avp-fastqry") == null ? "1" : t00_system_param.get("avp-fastqry"));
	        
		ArrayList t02_cond_sub_list = null;
		
		boolean existSelectColumn = false;  //结果中是否有多选列或者单选列

		while(iter.hasNext()) { 
			disp_rst = (T02_tp_disp_rst)iter.next();
			
                        // Matching uses the display name, not the alias or the key, so two columns
                        // with the same name are both kept or both dropped.
                        if(disp_rst.getIsenable().equals("0")||!showlist.contains(disp_rst.getDispname())){
                           continue;
                        }
                        
			sb = new StringBuffer(256);
			 data_src = disp_rst.getDatasrc();
			
			if (data_src.equals(DATA_SRC)){  //数据源来自查询结果 
				val = (String)rsltMap.get(disp_rst.getColaliascd());
				if (disp_rst.getIscdchg().equals(IS_CD_CHG)) {
					col_text = cm.getValuesFromCatchAvp(disp_rst.getCatecd(),val);
				}else {
					col_text = val;
				}
			}else {
				col_text = disp_rst.getOutcont();
			}
         
                
                switch(NumberUtils.toInt(disp_rst.getDispstyle())) {
                    case 2:  //日期
                        col_text = StrSqlUtils.getIsoStrDt(col_text);
                        if (col_text.startsWith("0001")) {
                           col_text = "";
                        }
                        break;
                    case 3:  //元
                        col_text = StrSqlUtils.getMoney(col_text);
                        break;
                    case 4:  //万元
                        col_text = StrSqlUtils.getTenThousand(col_text, 2);
                        break;
                    case 5:  //百分之
                        col_text = StrSqlUtils.getPercentum(col_text);
                        break;
                    default: //数字或文本
                        if (StringUtils.isBlank(col_text)) {
                            col_text = " ";
                        }
                        break;
                }
                // As in the list builder, escaping comes before link wrapping, so only the cell
                // text and checkbox or radio values are escaped.
                col_text = HtmlUtils.htmlEscape(col_text);
             		 
			 if (jumpMap != null) {
				key = disp_rst.getDispcolkey();
				
				if (jumpMap.containsKey(key)) {    //有设置跳转条件
					jump_tp_list = (ArrayList)jumpMap.get(key);
					jump_tp_Iter = jump_tp_list.iterator();
					
				        // The first jump whose conditions pass builds the link, and jumpCondMap
				        // must not be null when jumpMap has an entry for this column.
				        while(jump_tp_Iter.hasNext()) {
				        	t02_jump_tp = (T02_jump_tp)jump_tp_Iter.next();
				        	jumpKey = t02_jump_tp.getJumpkey();
				        	
					if (jumpCondMap.containsKey(jumpKey)) { //设置了跳转条件
							t02_cond_sub_list = (ArrayList)jumpCondMap.get(jumpKey);
							if (!isCanJump(rsltMap,t02_cond_sub_list)) {
								continue;
							}
						}
						
						  if (t02_jump_tp.getJumpmode().equals(JUMP_OUT_PAGE)) { //从列表中完全跳转到外部页面，通常是绝对路径
						        StringBuffer sbUrl = new StringBuffer(128);
								  String jumpparm = t02_jump_tp.getJumpparm();
								  sbUrl.append(StrSqlUtils.replaceDyncStrOfMap(jumpparm,rsltMap));
  		                                  String des = "跳转到 " + sbUrl.toString();
								  
								  sb.append(AvpPageUtils.addOpenExtendHerfHtml(sbUrl.toString(), des,col_text));
						        break;
                                                  } else if (t02_jump_tp.getJumpmode().equals(JUMP_CUSTOM_OUT_PAGE)) { //从列表中完全跳转到外部页面，通常是绝对路径
						        StringBuffer sbUrl = new StringBuffer(128);
								  String jumpparm = t02_jump_tp.getJumpparm();
								  sbUrl.append(StrSqlUtils.replaceDyncStrOfMap(jumpparm,rsltMap));
  		                                  String des = "跳转到 " + sbUrl.toString();
								  sb.append(AvpPageUtils.addOpenExtendHerfCustomHtml(sbUrl.toString(), des,col_text));
						        break;
                                                    }else {
                                                         StringBuffer sbUrl = new StringBuffer(128);
                                                         //非外部页面，即相对路径，都重新走一遍入口控制
                                                         sbUrl.append(evBean.getROOT_PATH() + "/avp/template/tpla_chk_main.do");
                                                         //在list中默认弹出多一个页面显示
                                                         sbUrl.append("?new_qry_flag=1");
                                                         sbUrl.append("&pop_win_flag=1");
                                                         sbUrl.append("&tplakey=").append(t02_jump_tp.getJumptplakey());
                                                         
                                                         if (StringUtils.trimToEmpty(t02_jump_tp.getJumpmode()).equals(JUMP_RESULT_PAGE)) {
                                                            sbUrl.append("&jump_rslt_flag=1");
                                                            //快速查询启用时传该标志
                                                            if("1".equals(isFastqry))
                                                                sbUrl.append("&fast_qry=1");
                                                         } else {  //默认进入查询条件页面
                                                            sbUrl.append("&jump_cond_flag=1");
                                                         }
                                                         
                                                         sbUrl.append("&").append(StrSqlUtils.replaceDyncStrOfMap(t02_jump_tp.getJumpparm(),rsltMap));
                                                         
                                                         String des = "跳转到 " + t02_jump_tp.getJumptplaname();

                                                         sb.append(AvpPageUtils.addOpenHerfHtml(sbUrl.toString(), des, col_text));
						        break;
						}
					} 
				}	
			 }
			// A non-empty buffer means a link was built and it is added in place of the plain or
			// selection cell.
			if (sb.length() > 10) { //有跳转连接
				dispList.add(sb.toString());
			}else if ((disp_rst.getDisptype().equals("1"))) {    //一般显示列
				dispList.add(col_text);
			}else if (disp_rst.getDisptype().equals("2")) {     //多选列	
				StringBuffer html = new StringBuffer();
				html.append("<input type=\"checkbox\" name=\"").append(disp_rst.getColaliascd()).append("\"");
				html.append(" value=\"").append(col_text).append("\"/>");
				  
				dispList.add(0,html.toString());
				
				existSelectColumn = true;
			}else if (disp_rst.getDisptype().equals("3")) {     //单选列
				StringBuffer html = new StringBuffer();
			      html.append("<input type=\"radio\" name=\"").append(disp_rst.getColaliascd()).append("\"");
			      html.append(" value=\"").append(col_text).append("\"/>");
			
			      
				dispList.add(0, html.toString());
				
				existSelectColumn = true;
			}
		}
		
		//如果没有多选或者单选列，则将行记录号插进去
		if (!existSelectColumn) {
		  // The row number goes first only when no checkbox or radio cell was produced from the
		  // shown columns.
		  dispList.add(0,rsltMap.get(ROW_NUMBER_KEY));
		}
		
		return dispList;
	}
}
