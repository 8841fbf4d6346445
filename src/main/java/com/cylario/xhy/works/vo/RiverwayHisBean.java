/*
 * Holds a status, a message, an int totalrows and a list of RowsBean rows.
 */
package com.cylario.xhy.works.vo;

import java.util.List;

public class RiverwayHisBean {

	public String status;
	public String message;
	/**
	 * This field is an int, so it reads 0 when never set. sbsjnum in each row behaves the same
	 * way.
	 */
	public int totalrows;
	public List<RowsBean> rows;

	public static class RowsBean {

		public String hdmc;
		public String zongtimestr;
		public String username;
		/**
		 * updatetime and userPosition are typed Object and accept a value of any type.
		 */
		public Object updatetime;
		public String rvnm;
		public String taskname;
		public String zongtime;
		public String status;
		public String zonglength;
		public String userid;
		public String id;
		public Object userPosition;
		public String starttime;
		public int sbsjnum;

	}
}
