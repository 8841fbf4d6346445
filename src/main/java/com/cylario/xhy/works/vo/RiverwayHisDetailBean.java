/*
 * Holds a status, a message and one TaskBeanBean. The TaskBeanBean carries a task's fields plus
 * two lists, one of UserPositionBean entries and one of EventBean entries. Everything is read
 * through public fields, and no class here has methods.
 */
package com.cylario.xhy.works.vo;

import java.util.List;

public class RiverwayHisDetailBean {

	public String status;
	public String message;
	public TaskBeanBean taskBean;

	public static class TaskBeanBean {

		public String endtime;
		public String starttime;
		/**
		 * zongtime is an int here but a String in RiverwayHisBean.RowsBean. zongtimestr stays a
		 * String in both classes, and sbsjnum is an int in both.
		 */
		public int zongtime;
		public String userid;
		public String id;
		public String rvlength;
		public String rvcd;
		public String xhbz;
		public String username;
		public String lgtd;
		public String zonglength;
		public String telphone;
		public String hdbm;
		public String weather;
		public int sbsjnum;
		public String rvnm;
		public String taskname;
		public String status;
		public String zongtimestr;
		public String keyword;
		public String hdmc;
		public String lttd;
		public String my;
		public String riverType;
		public String hasDailyRecord;
		/**
		 * Both lists are null until assigned, so iterating an unset list throws
		 * NullPointerException.
		 */
		public List<UserPositionBean> userPosition;
		public List<EventBean> event;
		/**
		 * updatetime is a String here but Object in RiverwayHisBean.RowsBean.
		 */
		public String updatetime;

		public static class UserPositionBean {

			public String datatime;
			public String lgtd;
			public String lttd;
			public String status;
			public String rvcd;
			public String suspend;
			public String taskid;
			public String userid;
			public String username;
			public String hdbm;
		}

		public static class EventBean {

			public String id;
			public String eventcontent;
			public String rvcd;
			public String reporter;
			public String eventnamemc;
			public String lgtd;
			public String eventleavel;
			public String reportdate;
			public String tableName;
			public String taskid;
			public String my;
			public String hdmc;
			public String reporterid;
			public String remark;
			public String eventcode;
			public String rvnm;
			public String hdbm;
			public String eventsource;
			public String timeperiod;
			public String address;
			public String eventname;
			public String eventtype;
			public String clfs;
			public String status;
			public String lttd;
			public String eventtypemc;
			public String statusname;
			public String ipPort;
			public String eventProcess;
			public String xzqh;
			public String flagquan;
			/**
			 * sub, ccount, wcount, ycount and count are ints that default to 0. In
			 * RiverwayEventRecordBean.EventListBean the same fields are Strings.
			 */
			public int sub;
			public int ccount;
			public String beforeImg;
			public String photobefore;
			public String afterImg;
			public String photoafter;
			public int wcount;
			public int ycount;
			public String xzqhname;
			public String rvcdList;
			public int count;
		}
	}
}
