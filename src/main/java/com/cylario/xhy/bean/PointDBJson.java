package com.cylario.xhy.bean;

/**
 * Every field starts as an empty string rather than null, so reads need no null checks. All
 * values, coordinates and timestamps included, are kept as strings.
 */
public class PointDBJson {
    public String userId = "";//用户id
    public String taskId = "";//上报点事件的随机id
    public String eX = "";//经度
    public String eY = "";//纬度
    public String pointTime = "";//时间戳
    public String eventType = "";//上报幸福河湖快报或巡河任务的标识
    public String eventName = "";
    public String eventLevel = "";
    public String eventDesc = "";//河湖快报中的描述
    public String eventAddress = "";//解析的地址
    public String riverCode = "";//河流表的编码
    public String clfs = "";
    public String imgPath = "";//图片的路径
    public String isPoint = "";//当前点是已经上报的点还是本地的点. 1:不上报，仅本地。2：本地和上报服务器
    public String tel = "";//用户电话
    public String hdbm = "";//河段表的编码
    public String handlperson = "";//上报幸福河湖快报或巡河中的巡河人员
    public String eventNameStr = "";//巡河快报上报的事件名称
    public String photoBefore = "";
    public String videoPath = "";//河湖快报上报的视频
    public String audioPath = "";//河湖快报上传的音频
    public String userName = "";//用户名
    public String userPhone = "";//用户电话
    public String riverLx = "";//河流类型
    public String hdmc = "";
    public String rvmc = "";
    public String dxms = "";
    public String syaxcd = "";//岸线长度
    public String syaxmj = "";//岸线面积
    public String tj = "";
    public String cityid = "";//地市编码
    public String areaid = "";//区县编码
    public String townid = "";
    public String villid = "";//村表的编码
}
