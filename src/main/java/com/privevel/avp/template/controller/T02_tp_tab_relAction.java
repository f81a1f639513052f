/*
 * Struts action that manages the links between a template, identified by tplakey, and the tables
 * it draws on, together with the per-column rows that hang off each link. execute reads the
 * mapping parameter to pick one handler: list, prepare add, add, prepare modify, modify, delete or
 * display. Every handler looks up its DAOs from the inherited context by bean name and runs SQL
 * through the inherited sqlMap. Every handler also catches any exception, stores an error.common
 * message and returns the failure forward. The add and delete handlers put their writes between
 * startTransaction and commitTransaction, with endTransaction in finally, so a failure part way
 * through skips the commit.
 */
package com.privevel.avp.template.controller;

import com.privevel.avp.template.dao.T02_tp_bas_infDAO;
import com.privevel.avp.template.dao.T02_tp_disp_rstDAO;
import com.privevel.avp.template.dao.T02_tp_exec_rstDAO;
import com.privevel.avp.template.dao.T02_tp_tab_relDAO;
import com.privevel.avp.template.dto.T02_tp_bas_inf;
import com.privevel.avp.template.dto.T02_tp_tab_rel;
import com.privevel.common.base.BaseAction;
import com.privevel.common.metadata.controller.T01_mt_propertyActionForm;
import com.privevel.common.metadata.dao.T01_mt_propertyDAO;
import com.privevel.common.metadata.dto.T01_mt_property;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class T02_tp_tab_relAction extends BaseAction{

	public ActionForward execute(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response) {
		ActionForward myforward = null;
		String myaction = mapping.getParameter();
		// preExecute always runs first, and its forward is kept as the result when no handler
		// matches, including when the mapping parameter is unrecognised.
		myforward = preExecute(mapping, form, request, response);
		// When preExecute marks the request with goWayFlag "false", its forward is returned at
		// once and no handler runs.
		if("false".equals(request.getAttribute("goWayFlag"))) return myforward;
		// Action names are compared case-insensitively, so "GETT02_TP_TAB_RELLIST" picks the same
		// handler as the mixed-case name.
		if("getT02_tp_tab_relList".equalsIgnoreCase(myaction)){
			myforward = performGetT02_tp_tab_relList(mapping, form, request, response);
		}else if("addT02_tp_tab_rel".equalsIgnoreCase(myaction)){
			myforward = performAddT02_tp_tab_rel(mapping, form, request, response);
		}else if("addT02_tp_tab_relDo".equalsIgnoreCase(myaction)){
			myforward = performAddT02_tp_tab_relDo(mapping, form, request, response);
		} else if("modifyT02_tp_tab_rel".equalsIgnoreCase(myaction)){
			myforward = performModifyT02_tp_tab_rel(mapping, form, request, response);
		} else if("modifyT02_tp_tab_relDo".equalsIgnoreCase(myaction)){
			myforward = performModifyT02_tp_tab_relDo(mapping, form, request, response);
		} else if("deleteT02_tp_tab_relDo".equalsIgnoreCase(myaction)){
			myforward = performDeleteT02_tp_tab_relDo(mapping, form, request, response);
		} else if("getT02_tp_tab_relDisp".equalsIgnoreCase(myaction)){
			myforward = performGetT02_tp_tab_relDisp(mapping, form, request, response);
		} 
		return myforward;
	}
    /**
     * Lists the relations of one template a page at a time; tplakey and busstypecd arrive as
     * request parameters and are echoed back as request attributes for the page.
     */
    public ActionForward performGetT02_tp_tab_relList(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response) {
         ActionErrors errors = new ActionErrors();
         HttpSession session = request.getSession();
         ArrayList t02_tp_tab_relList = new ArrayList();
         T02_tp_tab_relDAO t02_tp_tab_relDAO = (T02_tp_tab_relDAO)context.getBean("t02_tp_tab_relDAO");
         T02_tp_tab_rel t02_tp_tab_rel = new T02_tp_tab_rel();
       try{
            T02_tp_tab_relActionForm form = (T02_tp_tab_relActionForm)actionForm ;  
            String tplakey = request.getParameter("tplakey");
            String busstypecd = request.getParameter("busstypecd");
            request.setAttribute("busstypecd",busstypecd);
            request.setAttribute("tplakey",tplakey);
            t02_tp_tab_rel.setTplakey(tplakey);
           
            // The paging URL is context path plus "/avp" plus the mapping path plus ".do", e.g.
            // context "/app" and path "/tabRel" give "/app/avp/tabRel.do".
            String url = request.getContextPath()+"/avp"+actionMapping.getPath()+".do";

            // getSearchObject combines these criteria with the form and the count statement; a
            // newsearchflag of "1" saves the criteria so later page requests reuse them.
            t02_tp_tab_rel = (T02_tp_tab_rel)this.getSearchObject(t02_tp_tab_rel , request,form,"getT02_tp_tab_relListCount",url) ;
            if(t02_tp_tab_rel.getNewsearchflag().equals("1")) this.saveSearchObject(t02_tp_tab_rel,request);
            // The start record comes from the page number in the search object and the inherited
            // page size.
            t02_tp_tab_relList = t02_tp_tab_relDAO.getT02_tp_tab_relList(sqlMap,t02_tp_tab_rel,this.getStartRec(t02_tp_tab_rel.getIntPage()),this.getIntPageSize());
 
        }  catch (Exception e) {
            e.printStackTrace();
            errors.add(ActionErrors.GLOBAL_MESSAGE,new ActionMessage("error.common",e.getMessage()));
            saveMessages(request,errors);
            return (actionMapping.findForward("failure"));    
        }        
         request.setAttribute("t02_tp_tab_relList",t02_tp_tab_relList);
        return (actionMapping.findForward("success"));    
    }
    /**
     * Prepares the add page by listing metadata table properties for the template; it casts to
     * T01_mt_propertyActionForm, not this action's own form, so the mapping must bind that form.
     */
    public ActionForward performAddT02_tp_tab_rel(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response) {
         ActionErrors errors = new ActionErrors();
         HttpSession session = request.getSession();
         ArrayList t01_mt_propertyList = new ArrayList();
         T01_mt_propertyDAO t01_mt_propertyDAO = (T01_mt_propertyDAO)context.getBean("t01_mt_propertyDAO");
         T02_tp_bas_infDAO t02_tp_bas_infDAO = (T02_tp_bas_infDAO)context.getBean("t02_tp_bas_infDAO");
         T01_mt_property t01_mt_property = new T01_mt_property();
         T02_tp_bas_inf t02_tp_bas_inf = new T02_tp_bas_inf();
         boolean isSucc = false;
       try{
            T01_mt_propertyActionForm form = (T01_mt_propertyActionForm)actionForm ;
             String tplakey = request.getParameter("tplakey");
             String busstypecd = request.getParameter("busstypecd");
             
             // The template's base info supplies its query connection code, which is copied into
             // the form as dblinkkey.
             t02_tp_bas_inf = t02_tp_bas_infDAO.getT02_tp_bas_infDisp(sqlMap,tplakey);
             form.setDblinkkey(t02_tp_bas_inf.getQryconncd()); 
             
             request.setAttribute("tplakey",tplakey);
             t01_mt_property.setTplakey(tplakey);
            
            // Each table-name filter is applied only when the form holds a non-empty value; with
            // both empty the search is limited by tplakey alone.
            if(!(form.getTablecname()==null) && !"".equals(form.getTablecname())){
			   t01_mt_property.setTablecname(form.getTablecname());
			}
            if(!(form.getTableename()==null) && !"".equals(form.getTableename())){
                t01_mt_property.setTableename(form.getTableename());
            }
            // Unlike the list handler, this URL carries tplakey and busstypecd as query parameters
            // so paging links keep the template context.
            String url = request.getContextPath()+"/avp"+actionMapping.getPath()+".do?tplakey="+tplakey+"&busstypecd="+busstypecd ;
			t01_mt_property = (T01_mt_property)this.getSearchObject(t01_mt_property , request,form,"getT01_mt_propertyListCount",url) ;
			if(t01_mt_property.getNewsearchflag().equals("1")) this.saveSearchObject(t01_mt_property,request);
            t01_mt_propertyList = t01_mt_propertyDAO.getT01_mt_propertyList(sqlMap,t01_mt_property,this.getStartRec(t01_mt_property.getIntPage()),this.getIntPageSize());
            PropertyUtils.copyProperties(t01_mt_property,form);
         }catch (Exception e) {
            e.printStackTrace();
            errors.add(ActionErrors.GLOBAL_MESSAGE,new ActionMessage("error.common",e.getMessage()));
            saveMessages(request,errors);
            return (actionMapping.findForward("failure"));    
        }
		request.setAttribute("t01_mt_propertyList",t01_mt_propertyList);
        return (actionMapping.findForward("success"));    
    }
    /**
     * Creates one relation per selected table key, and for each column of that table one row each
     * through the col_rel, exec_rst and disp_rst insert statements.
     */
    public ActionForward performAddT02_tp_tab_relDo(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response) {
         ActionErrors errors = new ActionErrors();
         T02_tp_tab_relDAO t02_tp_tab_relDAO = (T02_tp_tab_relDAO)context.getBean("t02_tp_tab_relDAO");
         T02_tp_disp_rstDAO t02_tp_disp_rstDAO = (T02_tp_disp_rstDAO)context.getBean("t02_tp_disp_rstDAO");
         T02_tp_tab_rel t02_tp_tab_rel = new T02_tp_tab_rel();
         boolean isSucc = false;
         
       try{
		    T02_tp_tab_relActionForm form = (T02_tp_tab_relActionForm)actionForm ;
		    
			String tplakey = request.getParameter("tplakey");
			System.out.println(tplakey);	
			request.setAttribute("tplakey",tplakey);
            // Form fields are copied into one DTO that is reused for every insert; each loop step
            // overwrites only the keys and column fields it sets, and all other fields carry over
            // between rows.
            PropertyUtils.copyProperties(t02_tp_tab_rel,form);
            
            // A null selection array throws in the loop and ends at the failure forward; an empty
            // array commits nothing and returns success.
            String[] tablekeys = form.getSelectedTablekey();
			this.sqlMap.startTransaction();
			
			for(int i=0; i<tablekeys.length;i++){
				String tablekey = tablekeys[i];
				// Each relation gets a fresh key from the sequence, so selecting the same table
				// key twice yields two separate relations.
				String tabrealkey = getSequenceNextVal("T02_TP_TAB_REL__TABREALKEY");
				t02_tp_tab_rel.setTabrealkey(tabrealkey);			  
				t02_tp_tab_rel.setTabkey(tablekey);
						
				int rows1 = t02_tp_tab_relDAO.insertT02_tp_tab_rel(sqlMap,t02_tp_tab_rel);
				// An insert touching no rows throws, which jumps to the catch, so the commit is
				// skipped for the whole batch.
				if(!(rows1>0)) throw new Exception("");
											
				// Fetches the columns of the table just linked; each returned bean supplies colkey
				// and dispname.
				ArrayList list = t02_tp_tab_relDAO.getT01_mt_col_pro_colkey_z(sqlMap,t02_tp_tab_rel);
				T02_tp_tab_rel javaBean = null;
				
				//T02_TP_DISP_RST表中最大的显示列序号
				String maxDispSeq = t02_tp_disp_rstDAO.getT02_tp_disp_rstMaxDispSeq(sqlMap,tplakey);
				// The base is re-read once per selected table; a null or non-numeric maximum makes
				// parseInt throw and the base falls back to 100.
				int dispseq = 0;
				try{
					dispseq = Integer.parseInt(maxDispSeq);
				}catch(Exception e){
					dispseq = 100;		
				}		
				for(int j=0;j<list.size();j++){
					javaBean = (T02_tp_tab_rel)list.get(j);	
					t02_tp_tab_rel.setColkey(javaBean.getColkey());
						
					// outcolkey is assigned before the col_rel and exec_rst inserts because both
					// take it from the shared DTO.
					String outcolkey = getSequenceNextVal("T02_TP_EXEC_RST__OUTCOLKEY");
					t02_tp_tab_rel.setOutcolkey(outcolkey);
					
					t02_tp_tab_rel.setDispname(javaBean.getDispname());
					t02_tp_tab_relDAO.insertT02_tp_col_rel_z(sqlMap,t02_tp_tab_rel);
                    t02_tp_tab_relDAO.insertT02_tp_exec_rst_z(sqlMap,t02_tp_tab_rel);
                    String dispcolkey = getSequenceNextVal("T02_TP_DISP_RST__DISPCOLKEY");
					t02_tp_tab_rel.setDispcolkey(dispcolkey);
					// Display sequence steps by 10 past the base: a base of 40 with three columns
					// gives 50, 60 and 70, and the fallback 100 gives 110, 120 and so on.
					t02_tp_tab_rel.setDispseq(dispseq+(new Integer((j+1)*10)).intValue());
					t02_tp_tab_relDAO.insertT02_tp_disp_rst_z(sqlMap,t02_tp_tab_rel);						
				}	
			}
			this.sqlMap.commitTransaction();
		} catch (Exception e) {
			e.printStackTrace();	
			errors.add(ActionErrors.GLOBAL_MESSAGE,new ActionMessage("error.common",e.getMessage()));
			saveMessages(request,errors);
			return (actionMapping.findForward("failure"));    
		}finally{
			try{
				// endTransaction runs on every path and its own exceptions are swallowed, so the
				// forward already chosen is always the one returned.
				this.sqlMap.endTransaction();
			}catch(Exception e){			
			}
		}
		return (actionMapping.findForward("success"));    
    }

    /**
     * Loads one relation by the form's tabrealkey and copies it into the form (target first in
     * copyProperties), so the edit page shows the stored values.
     */
    public ActionForward performModifyT02_tp_tab_rel(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response) {
         ActionErrors errors = new ActionErrors();
         T02_tp_tab_relDAO t02_tp_tab_relDAO = (T02_tp_tab_relDAO)context.getBean("t02_tp_tab_relDAO");
         T02_tp_tab_rel t02_tp_tab_rel = new T02_tp_tab_rel();
       try{
            T02_tp_tab_relActionForm form = (T02_tp_tab_relActionForm)actionForm ;
            String tabrealkey = form.getTabrealkey();
            t02_tp_tab_rel = t02_tp_tab_relDAO.getT02_tp_tab_relDisp(sqlMap,tabrealkey);
            PropertyUtils.copyProperties(form,t02_tp_tab_rel);
        } catch (Exception e) {
            e.printStackTrace();
            errors.add(ActionErrors.GLOBAL_MESSAGE,new ActionMessage("error.common",e.getMessage()));
            saveMessages(request,errors);
            return (actionMapping.findForward("failure"));    
        }
        // The attribute named t02_tp_tab_relname holds the relation's tabrealkey.
        request.setAttribute("t02_tp_tab_relname",t02_tp_tab_rel.getTabrealkey());
        return (actionMapping.findForward("success"));    
    }

    /**
     * Copies the edited form into a new DTO and passes it to the modify statement, outside any
     * transaction and without checking the row count.
     */
    public ActionForward performModifyT02_tp_tab_relDo(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response) {
         ActionErrors errors = new ActionErrors();
         T02_tp_tab_relDAO t02_tp_tab_relDAO = (T02_tp_tab_relDAO)context.getBean("t02_tp_tab_relDAO");
         T02_tp_tab_rel t02_tp_tab_rel = new T02_tp_tab_rel();
       try{
            T02_tp_tab_relActionForm form = (T02_tp_tab_relActionForm)actionForm ;
            PropertyUtils.copyProperties(t02_tp_tab_rel,form);
            t02_tp_tab_relDAO.modifyT02_tp_tab_rel(sqlMap,t02_tp_tab_rel);
        } catch (Exception e) {
            e.printStackTrace();
            errors.add(ActionErrors.GLOBAL_MESSAGE,new ActionMessage("error.common",e.getMessage()));
            saveMessages(request,errors);
            return (actionMapping.findForward("failure"));    
        }
        return (actionMapping.findForward("success"));    
    }
    
    /**
     * Deletes the selected relations and their dependent column rows, then template-wide
     * leftovers, all in one transaction.
     */
    public ActionForward performDeleteT02_tp_tab_relDo(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response) {
         ActionErrors errors = new ActionErrors();
         T02_tp_tab_relDAO t02_tp_tab_relDAO = (T02_tp_tab_relDAO)context.getBean("t02_tp_tab_relDAO");
         T02_tp_exec_rstDAO t02_tp_exec_rstDAO = (T02_tp_exec_rstDAO)context.getBean("t02_tp_exec_rstDAO");
         T02_tp_tab_rel t02_tp_tab_rel = new T02_tp_tab_rel();
       try{
            T02_tp_tab_relActionForm form = (T02_tp_tab_relActionForm)actionForm ;	
            // A null selection array throws in the loop, so the request ends at the failure
            // forward with nothing committed.
            String[] tabrealkeys = form.getSelectedTabrealkey();
            String tplakey = form.getTplakey();
            t02_tp_tab_rel.setTplakey(tplakey);
            request.setAttribute("tplakey",tplakey);
            // tplakey is set before the copy; both values come from form.getTplakey().
            PropertyUtils.copyProperties(t02_tp_tab_rel,form);
            this.sqlMap.startTransaction();
            for(int i=0;i<tabrealkeys.length; i++){
				String tabrealkey = tabrealkeys[i];					
				t02_tp_tab_rel.setTabrealkey(tabrealkey);	
				// The relation row is deleted first, then its outcolkeys are fetched with the same
				// DTO; for each one the disp_rst, col_rel and exec_rst rows are removed.
				t02_tp_tab_relDAO.deleteT02_tp_tab_rel(sqlMap,t02_tp_tab_rel);		
						
				ArrayList list = t02_tp_tab_relDAO.getT02_tp_tab_rel_outcolkey(sqlMap,t02_tp_tab_rel);
				for(int j=0;j<list.size();j++){										
					String outcolkey = (String)list.get(j);							
					t02_tp_tab_rel.setOutcolkey(outcolkey);
					
					t02_tp_tab_relDAO.deleteT02_tp_disp_rst_z(sqlMap,t02_tp_tab_rel);
					t02_tp_tab_relDAO.deleteT02_tp_col_rel_z(sqlMap,t02_tp_tab_rel);
					t02_tp_tab_relDAO.deleteT02_tp_exec_rst_z(sqlMap,t02_tp_tab_rel);
				}		
			}		
			// These three deletes run once after the loop, with the DTO still holding the last
			// tabrealkey and outcolkey set in the loop plus the copied form fields.
			t02_tp_tab_relDAO.deleteT02_tp_disp_rst_delt(sqlMap,t02_tp_tab_rel);
			t02_tp_tab_relDAO.deleteT02_tp_exec_rst_f(sqlMap,t02_tp_tab_rel);
			t02_tp_tab_relDAO.deleteT02_tp_rel_con_f(sqlMap,t02_tp_tab_rel);
			
		    // Group condition and group value rows are removed for the whole template by tplakey.
		    t02_tp_exec_rstDAO.delT02_tp_grp_con(sqlMap,tplakey);
	        t02_tp_exec_rstDAO.delT02_tp_grp_value(sqlMap,tplakey);

		  this.sqlMap.commitTransaction();
		 
        }catch (Exception e) {
            e.printStackTrace();
            errors.add(ActionErrors.GLOBAL_MESSAGE,new ActionMessage("error.common",e.getMessage()));
            saveMessages(request,errors);
            return (actionMapping.findForward("failure"));    
        }finally{
			try{
				this.sqlMap.endTransaction();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
        return (actionMapping.findForward("success"));    
    }
    
    
    /**
     * Loads one relation by the form's tabrealkey and exposes it as the t02_tp_tab_rel request
     * attribute for the display page.
     */
    public ActionForward performGetT02_tp_tab_relDisp(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response) {
         ActionErrors errors = new ActionErrors();
         T02_tp_tab_relDAO t02_tp_tab_relDAO = (T02_tp_tab_relDAO)context.getBean("t02_tp_tab_relDAO");
         T02_tp_tab_rel t02_tp_tab_rel = new T02_tp_tab_rel();
       try{
            T02_tp_tab_relActionForm form = (T02_tp_tab_relActionForm)actionForm;
            String tabrealkey = form.getTabrealkey();
            t02_tp_tab_rel = t02_tp_tab_relDAO.getT02_tp_tab_relDisp(sqlMap,tabrealkey);
         }catch (Exception e) {
            e.printStackTrace();
            errors.add(ActionErrors.GLOBAL_MESSAGE,new ActionMessage("error.common",e.getMessage()));
            saveMessages(request,errors);
            return (actionMapping.findForward("failure"));    
        }
         request.setAttribute("t02_tp_tab_rel",t02_tp_tab_rel);        
        return (actionMapping.findForward("success"));    
    }
}
