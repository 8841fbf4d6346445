package com.cylario.xhy.listener;

/**
 * Time range picked in the chart popup: a period label such as "近一个月" or a picked month.
 */
public interface ISelChartListener {

    void getChartTj(String time);
}
