package com.privevel.avp.search.dto;

import com.privevel.common.base.BaseDTO;

import java.util.List;

/**
 * DTO for table: T02_SRCH_INF
 */
public class T02_srch_inf extends BaseDTO {

	/**
	 * Fixed at 1L; changing it breaks deserialization of instances serialized earlier.
	 */
	private static final long serialVersionUID = 1L;

	// 搜索类别key
	private String srchcatekey = "";
	// 跳转符
	private String jumpcate = "";
	// 跳转符说明
	private String jumpcate_disp="";
	// 创建时间
	private String createdate = "";
	// 参数
	private String parmstr = "";
	// 更新人
	private String modifier = "";
	// 更新时间
	private String modifydate = "";
	// 创建人
	private String creator = "";
	// 显示参数定义
	private String dispparmstr = "";
	// 顺序
	private Integer dispseq = new Integer(0);
	// 搜索名
	private String srchname = "";
	// 模板ID
	private String tplakey = "";
	// 模板名
	private String tplaname = "";
	// 创建人
	private String creator_disp = "";
	// 更新人
	private String modifier_disp = "";
	// 旧模板key
	private String oldtplakey="";
	
	// 搜索构成要素关联列表
	private List parmElmtRelaList;

    /**
     * 设置搜索类别key
     *
     * @param srchcatekeyStr the value for srchcatekey
     */
    public void setSrchcatekey(String srchcatekeyStr) {
        // Strings in this class start as "", and setters replace them without checks. Passing null
        // makes the matching getter return null.
        srchcatekey = srchcatekeyStr;
    }

    /**
     * 获取搜索类别key
     *
     * @return String
     */
    public String getSrchcatekey() {
        return srchcatekey;
    }

    /**
     * 设置跳转符
     *
     * @param jumpcateStr the value for jumpcate
     */
    public void setJumpcate(String jumpcateStr) {
        jumpcate = jumpcateStr;
    }

    /**
     * 获取跳转符
     *
     * @return String
     */
    public String getJumpcate() {
        return jumpcate;
    }

    /**
     * 设置创建时间
     *
     * @param createdateStr the value for createdate
     */
    public void setCreatedate(String createdateStr) {
        createdate = createdateStr;
    }

    /**
     * 获取创建时间
     *
     * @return String
     */
    public String getCreatedate() {
        return createdate;
    }

    /**
     * 设置参数
     *
     * @param parmstrStr the value for parmstr
     */
    public void setParmstr(String parmstrStr) {
        parmstr = parmstrStr;
    }

    /**
     * 获取参数
     *
     * @return String
     */
    public String getParmstr() {
        return parmstr;
    }

    /**
     * 设置更新人
     *
     * @param modifierStr the value for modifier
     */
    public void setModifier(String modifierStr) {
        modifier = modifierStr;
    }

    /**
     * 获取更新人
     *
     * @return String
     */
    public String getModifier() {
        return modifier;
    }

    /**
     * 设置更新时间
     *
     * @param modifydateStr the value for modifydate
     */
    public void setModifydate(String modifydateStr) {
        modifydate = modifydateStr;
    }

    /**
     * 获取更新时间
     *
     * @return String
     */
    public String getModifydate() {
        return modifydate;
    }

    /**
     * 设置创建人
     *
     * @param creatorStr the value for creator
     */
    public void setCreator(String creatorStr) {
        creator = creatorStr;
    }

    /**
     * 获取创建人
     *
     * @return String
     */
    public String getCreator() {
        return creator;
    }

    /**
     * 设置显示参数定义
     *
     * @param dispparmstrStr the value for dispparmstr
     */
    public void setDispparmstr(String dispparmstrStr) {
        dispparmstr = dispparmstrStr;
    }

    /**
     * 获取显示参数定义
     *
     * @return String
     */
    public String getDispparmstr() {
        return dispparmstr;
    }

    /**
     * 设置顺序
     *
     * @param idispseq the value for dispseq
     */
    public void setDispseq(Integer idispseq) {
        // dispseq defaults to 0. Passing null here replaces it, and unboxing the getter's result
        // then throws NullPointerException.
        dispseq = idispseq;
    }

    /**
     * 获取顺序
     *
     * @return Integer
     */
    public Integer getDispseq() {
        return dispseq;
    }

    /**
     * 设置搜索名
     *
     * @param srchnameStr the value for srchname
     */
    public void setSrchname(String srchnameStr) {
        srchname = srchnameStr;
    }

    /**
     * 获取搜索名
     *
     * @return String
     */
    public String getSrchname() {
        return srchname;
    }

    /**
     * 设置模板ID
     *
     * @param tplakeyStr the value for tplakey
     */
    public void setTplakey(String tplakeyStr) {
        tplakey = tplakeyStr;
    }

    /**
     * 获取模板ID
     *
     * @return String
     */
    public String getTplakey() {
        return tplakey;
    }

	public String getTplaname() {
		return tplaname;
	}

	public void setTplaname(String tplaname) {
		this.tplaname = tplaname;
	}
    public String getJumpcate_disp() {
		return jumpcate_disp;
	}
	public void setJumpcate_disp(String jumpcate_disp) {
		// jumpcate_disp is kept apart from jumpcate. setJumpcate never updates it, so both must be
		// set together.
		this.jumpcate_disp = jumpcate_disp;
	}

	public String getCreator_disp() {
		return creator_disp;
	}
	public void setCreator_disp(String creator_disp) {
		this.creator_disp = creator_disp;
	}
	public String getModifier_disp() {
		return modifier_disp;
	}
	public void setModifier_disp(String modifier_disp) {
		this.modifier_disp = modifier_disp;
	}
	
	public String getOldtplakey() {
		return oldtplakey;
	}
	public void setOldtplakey(String oldtplakey) {
		// oldtplakey is stored independently of tplakey, and setting one never changes the other.
		this.oldtplakey = oldtplakey;
	}
	
	/**
	 * @return 搜索构成要素关联列表
	 **/
	public List getParmElmtRelaList() {
		// Raw List that stays null until setParmElmtRelaList is called, and it is returned as the
		// stored reference.
		return parmElmtRelaList;
	}
	
	/**
	 *  @param parmElmtRelaList 搜索构成要素关联列表
	 */
	public void setParmElmtRelaList(List parmElmtRelaList) {
		// Keeps the caller's list itself rather than a copy.
		this.parmElmtRelaList = parmElmtRelaList;
	}
}
