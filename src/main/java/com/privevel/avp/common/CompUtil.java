/*
 * Carries a template query state between requests by way of the client. compress turns the bean
 * into eleven '='-separated fields in a fixed order, deflates the text and hex-encodes the bytes.
 * setTplaSessionBean places the result as hidden-input HTML under a request attribute.
 * getTplaSessionBean reads the named request parameter and uncompress reverses each step. The
 * field order in compress must match the array indexes read in uncompress.
 */
package com.privevel.avp.common;

import com.privevel.avp.template.controller.AvpTplaSessionBean;
import com.privevel.common.db.common.StrSqlUtils;

import java.io.IOException;
import java.sql.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.io.output.ByteArrayOutputStream;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

public class CompUtil {
	/**
	 * Separates the eleven top-level fields. Map values are escaped so that they cannot add extra
	 * fields.
	 */
	private static final char BEAN_SPLIT = '=';
	
	/**
	 * Stands in for '=' inside map values.
	 */
	private static final char BEAN_SPLIT_CHG = (char)138;
	
	private static final char PARM_SPLIT = '~';
	
	private static final char VAL_SPLIT = '^';
	
	/**
	 * Joins array elements, which are split back on this character when read.
	 */
	private static final char STR_VAL_SPLIT = ',';
	
	/**
	 * Followed by "date" to mark a java.sql.Date map value.
	 */
	private static final char VAL_TYPE_SPLIT = '`';
	
	/**
	 * Prefixed to every field so that no field is ever empty. StringUtils.split treats adjacent
	 * separators as one, so an empty field would vanish and shift every later index. uncompress
	 * strips the prefix with substring(1).
	 */
	private static final char PRE_CHAR = '0';
	
	/** the separators that a condition value may hold, and the characters that stand for them in the compressed string */
	private static final String MEAN_CHARS = new String(new char[] {BEAN_SPLIT, PARM_SPLIT, VAL_SPLIT, VAL_TYPE_SPLIT});
	
	/**
	 * Paired by position with MEAN_CHARS for replaceChars, so the two strings must keep the same
	 * order and length.
	 */
	private static final String MEAN_CHARS_CHG = new String(new char[] {BEAN_SPLIT_CHG, (char)139, (char)140, (char)141});
	
	private static final String SESSION_NAME = "awp_avp_tpla_session";
	
	/**
	 * 从请求参数中取出由客户端保存的tpla状态信息
	 * @param request httpRequest的封装类
	 * @param sessionId 提供给客户端存放session对应内容的属性名
	 * @return 解压缩后的对象，对象中持有状态的对应信息
	 * @throws IOException 
	 * @throws DataFormatException 
	 */
	public AvpTplaSessionBean getTplaSessionBean(HttpServletRequest request, String sessionId) throws DataFormatException, IOException {
		
		// A missing or empty parameter yields a new bean that holds its default values.
		return uncompress(request.getParameter(sessionId));
	}
	
	/**
	 * 将tpla状态信息压缩后作为隐藏表单域放入request属性
	 * @param request httpRequest的封装类
	 * @param sessionId 隐藏表单域的名称
	 * @param sessionBean 需要压缩的对象
	 * @throws IOException 
	 */
	public void setTplaSessionBean(HttpServletRequest request, String sessionId, AvpTplaSessionBean sessionBean) throws IOException {
		
		request.setAttribute(SESSION_NAME, AvpPageUtils.getHiddenInputHtml(sessionId, compress(sessionBean)));
	}
	
	
	/**
	 * 压缩tpla状态信息
	 * @param apsb 传入的状态信息对象
	 * @return 压缩后的十六进制字符串
	 * @throws IOException 
	 */
	public String compress(AvpTplaSessionBean apsb) throws IOException {
		// For example, a total of 35 rows, no conditions, tpla key "T1" and page "2" begin as
		// "035=0=0=0=0=0T1=02". A null scalar is appended as "null" and is read back as the string
		// "null".
		StringBuffer sb = new StringBuffer(1024);
				
		// 1.Total Rows
		sb.append(PRE_CHAR).append(apsb.getTotalRow());
		
		// 2.Select Cond
		sb.append(BEAN_SPLIT).append(PRE_CHAR).append(getString(apsb.getCondMap()));
		
		// 3.Sort Cond
		sb.append(BEAN_SPLIT).append(PRE_CHAR).append(getString(apsb.getSort_cond()));
		
		// 4.Group Cond
		sb.append(BEAN_SPLIT).append(PRE_CHAR).append(getString(apsb.getGroupCond()));
				
		// 5.Sum Cond
		sb.append(BEAN_SPLIT).append(PRE_CHAR).append(getString(apsb.getSumCond()));
						
		// 6.Tpla Key
		sb.append(BEAN_SPLIT).append(PRE_CHAR).append(apsb.getTplakey());
		
		// 7.Current Page
		sb.append(BEAN_SPLIT).append(PRE_CHAR).append(apsb.getCurrPage());

		// 8.StatMode
		sb.append(BEAN_SPLIT).append(PRE_CHAR).append(getString(apsb.getStat_modes()));
		
		// 9.IS_Count_All
		sb.append(BEAN_SPLIT).append(PRE_CHAR).append(apsb.getIs_count_all());
		
		// 10.FastQry
		sb.append(BEAN_SPLIT).append(PRE_CHAR).append(apsb.getFast_qry());
		
		// 11.TaskKey
		sb.append(BEAN_SPLIT).append(PRE_CHAR).append(apsb.getTaskkey());
		
		return compress(sb.toString());
	}
	
	/**
	 * 解压缩tpla状态信息
	 * @param cmpStr 待解压缩的十六进制字符串
	 * @return 解压缩后的状态信息对象
	 * @throws IOException 
	 * @throws DataFormatException 
	 */
	private AvpTplaSessionBean uncompress(String cmpStr) throws DataFormatException, IOException {
		AvpTplaSessionBean atsb = new AvpTplaSessionBean();
		if (StringUtils.isNotEmpty(cmpStr)) {
			String tmpStr = unCompress(cmpStr);
			// Relies on exactly eleven non-empty tokens; a shorter string makes the index reads
			// below throw.
			String[] tmpStrs = StringUtils.split(tmpStr, BEAN_SPLIT);
			// NumberUtils.toInt gives 0 when the text is not a number.
			atsb.setTotalRow(NumberUtils.toInt(tmpStrs[0].substring(1)));
			atsb.setCondMap(getMapfromStr(tmpStrs[1].substring(1)));
			// An empty field splits to an empty array, and empty elements do not survive.
			atsb.setSort_cond(StringUtils.split(tmpStrs[2].substring(1), STR_VAL_SPLIT));
			atsb.setGroupCond(StringUtils.split(tmpStrs[3].substring(1), STR_VAL_SPLIT));
			atsb.setSumCond(StringUtils.split(tmpStrs[4].substring(1), STR_VAL_SPLIT));
			atsb.setTplakey(tmpStrs[5].substring(1));
			atsb.setCurrPage(tmpStrs[6].substring(1));
			atsb.setStat_modes(StringUtils.split(tmpStrs[7].substring(1), STR_VAL_SPLIT));
			atsb.setIs_count_all(tmpStrs[8].substring(1));
			atsb.setFast_qry(tmpStrs[9].substring(1));
			atsb.setTaskkey(tmpStrs[10].substring(1));
		}
		
		
		return atsb;
	}
	
	/**
	 * 对字符串使用Deflater进行压缩，压缩后的值以十六进制字符串表示
	 * @param str 待压的正常字符串
	 * @return 压缩后的十六进制字符串
	 * @throws IOException 
	 */
	private String compress(String str) throws IOException {
        // A blank input is returned unchanged and is not hex-encoded.
        if (StringUtils.isBlank(str)) {
            return str;
        }
        
        Deflater compresser = new Deflater();          
        // Uses the platform default charset, and unCompress decodes with the same default, so both
        // ends need matching defaults.
        compresser.setInput(str.getBytes());   
        compresser.finish();   
        ByteArrayOutputStream bos = new ByteArrayOutputStream(str.length());   
        byte[] buf = new byte[1024]; 
        // After finish(), each deflate call drains up to 1024 bytes until all output is out.
        while (!compresser.finished()) { 
        	int count = compresser.deflate(buf);   
        	bos.write(buf, 0, count); 
        }     
        // Releases the Deflater's native resources, which are not freed by garbage collection
        // alone.
        compresser.end();
        bos.close();
        
        return chgByteToHex(bos.toByteArray());
    }
    
    /**
     * 对compress返回的十六进制字符串使用Inflater解压，解压后的值和compress之前的一模一样
     * @param hexStr compress返回的十六进制字符串
     * @return 解压后的原始字符串
	 * @throws IOException 
     */
    private String unCompress(String hexStr) throws DataFormatException, IOException {
        if (StringUtils.isBlank(hexStr)) {
            return hexStr;
        }
        Inflater decompresser = new Inflater();   
        try {
        byte[] cd1 = chgHexToByte(hexStr);
        decompresser.setInput(cd1);   
        ByteArrayOutputStream bos1 = new ByteArrayOutputStream(cd1.length);   
        byte[] buf1 = new byte[1024]; 
        while (!decompresser.finished()) {   
             int count = decompresser.inflate(buf1); 
             // 输入不完整时不会再有输出，避免死循环
             if (count == 0 && (decompresser.needsInput() || decompresser.needsDictionary())) {
                 throw new DataFormatException("incomplete compressed data");
             }
             bos1.write(buf1, 0, count); 
        }     
        bos1.close();   
        
        return bos1.toString();
        } finally {
        	// Runs even when inflate throws, so the native resources are always released.
        	decompresser.end();
        }
    }
    
    /**
     * 将map转为~key^value形式的字符串，日期值后附加`date标记
     * @param parmMap
     * @return
     */
    private String getString(HashMap parmMap) {
    	if (parmMap == null || parmMap.size() < 1) {
    		return "";
    	}
    	StringBuffer sb = new StringBuffer(512);
    	
    	String cmpStr = "";
    	// Writes each entry as "~key^value" in HashMap iteration order; keys are not escaped.
    	for (Iterator iter = parmMap.entrySet().iterator(); iter.hasNext();) {
    		
    		Map.Entry entry = (Map.Entry) iter.next();
    		Object val = entry.getValue();
    		if (val instanceof Date) {
    			// A date is not escaped. Its toString form is followed by "`date" so that
    			// getMapfromStr can tell it apart.
    			cmpStr = val.toString() + VAL_TYPE_SPLIT + "date";
    		} else if (val == null) {
    			// A null value is written with nothing after '^' and is read back as "".
    			cmpStr = "";
    		} else {
    			// Replaces any separator in the value with its substitute, so a value "a=b" cannot
    			// split the outer string.
    			cmpStr = chgMean(val.toString());
    		}
    		sb.append(PARM_SPLIT).append(entry.getKey()).append(VAL_SPLIT).append(cmpStr);
    	}
    	
    	return sb.toString(); 
    }
    
    private String getString(String[] strs) {
    	if (strs == null || strs.length == 0) {
    		return "";
    	}
    	StringBuffer sb = new StringBuffer(512);
    	
    	for (int i = 0; i < strs.length; i++) {
    		if (i > 0) {
    			sb.append(STR_VAL_SPLIT);
    		}
    		// Trims each element, so {" a", "b "} becomes "a,b".
    		sb.append(StringUtils.trimToEmpty(strs[i]));
    	}
    	
    	return sb.toString(); 
    }
    
    /**
     * 根据~key^value形式的字符串取出对应的map
     * @param parmStr
     * @return
     */
    private HashMap getMapfromStr(String parmStr) {
    	HashMap parmMap = new HashMap();    	
    	String[] parmStrs = StringUtils.split(parmStr, PARM_SPLIT);
    	String[] tmpStr = null;
    	Object val = "";
    	// Checked after the split, so a blank string returns an empty map before the loop runs.
    	if (StringUtils.isBlank(parmStr)) {
    		return parmMap;
    	}
    	
    	for (int i = 0; i < parmStrs.length; i++) {
    		tmpStr = StringUtils.split(parmStrs[i], VAL_SPLIT);
    		val = "";
    		if (StringUtils.isNotBlank(tmpStr[0])) {
        		// A missing value or the literal "null" leaves the value as "".
        		if (tmpStr.length > 1 && !tmpStr[1].equalsIgnoreCase("null")) {
        			String[] t = StringUtils.split(tmpStr[1], VAL_TYPE_SPLIT);
        			// Only date values can contain '`' at this point, because chgMean replaces it
        			// in every other value. StrSqlUtils.chgStrToDbDt converts the part before the
        			// marker.
        			if (t.length > 1) {
        				val = StrSqlUtils.chgStrToDbDt(t[0]);
        			} else {
        				val = unChgMean(t[0]);
        			}
        		}
        	}
    		// The key is stored even when it is blank, with "" as its value.
    		parmMap.put(tmpStr[0], val);
    	}
    	
    	return parmMap;
    }
    
    /**
	 * 将byte[]数组转化为单个的十六进制的字符代码串
	 * @param b
	 * @return
	 */
	private String chgByteToHex(byte[] b){
		StringBuffer sb = new StringBuffer(b.length * 2);
		for (int i = 0; i < b.length; i++) {
			// Masking with 0xFF gives the unsigned value, so byte -1 becomes "ff".
			String intTmp = Integer.toHexString(b[i] & 0XFF);
			// Pads values from 0 to 15 to two digits, so byte 10 becomes "0a" and every byte takes
			// exactly two characters.
			if (b[i] >= 0 && b[i] < 16) {
				sb.append("0");
			}
			sb.append(intTmp);
		}
		return sb.toString();
	}
	
	/**
	 * 把对应的十六进制数的String转成byte代码
	 * @param instr
	 * @return byte[]
	 */
	private byte[] chgHexToByte(String instr){
		byte[] arrB = instr.getBytes();
		byte[] arrOut = new byte[arrB.length/2];
		String strTmp;
		// Reads two hex characters per byte, so "0aff" becomes {10, -1}; the input must have an
		// even length.
		for(int i=0;i<arrB.length;i=i+2){
			strTmp = new String(arrB,i,2);
			arrOut[i/2] = (byte)Integer.parseInt(strTmp,16);
		}
		return arrOut;
	}
	
	/**
	 * Maps each of '=', '~', '^' and '`' to the substitute at the same position; unChgMean maps
	 * them back.
	 */
	private String chgMean(String orgStr) {
		return StringUtils.replaceChars(orgStr, MEAN_CHARS, MEAN_CHARS_CHG);
	}
	
	private String unChgMean(String orgStr) {
		return StringUtils.replaceChars(orgStr, MEAN_CHARS_CHG, MEAN_CHARS);
	}
}
