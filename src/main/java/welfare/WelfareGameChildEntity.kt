package welfare

// 子数据
data class WelfareGameChildEntity(
    val id: String,//礼包ID
    val name: String,//礼包标题
    val info: String,//礼包内容
    val isReceive: Int,//是否领取
    val type: Int,//类型
    val ruleType: Int,//可领取类型
    val isStartUp: String,//是否可安装可用
    val ruleLimit: Int,//可领取数量
    val balanceNum: Int,//剩余可领取数量
    val reminder: String,//领取提醒
    val endTime: String,//结束时间
    val useModel: String,//是否使用模板
    val isSoldOut: String,//是否售罄
    val btnShowText: String,//对应按钮文案
    val propertyList: List<GiftProperty>//道具列表
)
