/*
 * Holds the fixed Chinese help texts for the points pages as public static strings: a points FAQ,
 * a cash-withdrawal guide, a share-reward notice with one format slot, and short hints for share
 * counts, cumulative points, and invite statistics. The strings hold no logic or shared state, so
 * callers read them directly.
 */
package com.norlerix.shoppingguide.page.point.faq;

public class PointFaqText {

    //积分商城-积分说明
    public static final String pointFaq = "Q：什么是积分？\n" +
            "A：积分为用户的专属福利，你可以在网站上体验各种积分玩法。\n" +
            "\n" +
            "Q：积分有什么用途？\n" +
            "A：目前提供的使用方式：积分提现，积分兑换商品。在积分商城，您可以使用积分抵扣部分或全部商品金额。后续将提供更多积分消耗方式。例如：使用积分参与活动、积分兑换优惠券等。\n" +
            "\n" +
            "Q：怎样获得积分？\n" +
            "A：目前获取积分的途径有两种：\n" +
            "1、购买商品 2、每天登录并签到\n" +
            "后续将提供更多获取途径，例如：参与活动赢取、做任务获取、官方活动发放等。\n" +
            "\n" +
            "Q：积分的获取、使用有什么限制吗？\n" +
            "A：任何人通过不正当手段获得或使用积分的，所获积分或用积分获取的权益会被冻结或撤销，并对相关损失进行赔偿。\n" +
            "\n" +
            "本月预估积分：\n" +
            "本月确认收货，且状态为「已结算」的订单产生的积分收益。\n" +
            "\n" +
            "今日预估积分：\n" +
            "今日确认收货，且状态为「已结算」的订单产生的积分收益。";

    //积分商城-提现说明
    public static final String withdrawalGuide = "1. 什么是可使用积分？\n" +
            "已结算到您的积分账户，没有消耗完的剩余积分，称为“可使用积分”。\n" +
            "\n" +
            "2. 积分如何兑换成现金并提现？\n" +
            "首先，您的积分账户内有可使用积分\n" +
            "然后，可使用积分符合设定好的兑换标准\n" +
            "最后，可提现金额符合设定好的提现标准\n" +
            "如果以上3个条件都同时满足，您就可以正常兑换现金并提取了。\n" +
            "\n" +
            "例如：\n" +
            "100积分=1元，兑现标准：1000积分起兑，提现标准：最低提现额度为1元。\n" +
            "当您的账户内有6000积分时，您符合兑现标准，可以兑换60元。此时您也满足提现标准，最高可提现60元。\n" +
            "\n" +
            "如您不一次性提取完可提现金额，那在未来的任何时间内，您都可将剩余部分的现金提取到您的账户。\n" +
            "\n" +
            "3.提交了提现申请后，需要等待多长时间才能到账呢？\n" +
            "您提交提现申请后，将在72小时内到账。为了保障您的权益，我们会尽快为您处理。如因特殊原因导致的延迟情况，敬请理解！\n" +
            "\n" +
            "4.提现的钱为什么没到账，提现记录内显示【提现失败】呢？\n" +
            "您给到我们的提现指定支付宝账户可能是错误的。\n" +
            "可能出错的原因：a.支付宝账号和真实姓名对应不上；b.支付宝账号错误，无法找到该账户。\n" +
            "\n" +
            "如提现记录内出现【提现失败】时，您可重新提交提现申请进行提现操作。";

    /**
     * The single %s is a format slot, so pass this through String.format with the points earned
     * per share. Formatting with no argument throws MissingFormatArgumentException.
     */
    public static final String shareRewardNotice = "好友通过您分享的商品并成功购买时，您将获得分享商品赚积分的奖励：\n" +
            "\n" +
            "每成功分享一次，您可获得 %s 积分\n" +
            "\n" +
            "\n" +
            "特别说明！\n" +
            "\n" +
            "1. 分享成功应获得的奖励积分，会在次月25日左右待结算完成后，统一发放奖励积分；\n" +
            "\n" +
            "2. 如您的好友将成功购买的商品进行了退货退款，系统将自动收回奖励积分。";

    /**
     * Unlike the three strings above, this and the following hints are not final, so any code can
     * reassign them. Each starts with a title line ending in a colon, followed by its explanation.
     */
    public  static String totalShareCountHint =
            "总分享成功数：\n" +
            "被分享的商品被好友成功下单付款，即计算一次。截止目前累积的总数便是分享总数（包含失效订单）";
    public  static String monthlyShareCountHint =
            "本月分享成功数：\n" +
            "本月被分享的商品被成功下单付款，即计算一次。本月累积的总数便是分享总数（包含失效订单）";
    public  static String cumulativePointsHint =
            "累计积分：\n" +
            "截至目前累积获得过的所有积分奖励（包含失效订单）";
    /**
     * The "\n\n" plus "\n" sequence gives three line breaks, which leaves two blank lines between
     * the two items. The text also starts with a leading space.
     */
    public  static String inviteDownloadHint =
            " 1. 通过朋友推荐下载的，您可以向您的推荐人询问获取\n\n" +
            "\n" +
            "2. 通过邀请下载APP的广告页下载的，您可以在邀请页面上获取\n";
    /**
     * The three entries are separated by single blank lines, and the first entry keeps a leading
     * space.
     */
    public  static String inviteStatsHint =
            " 全部用户：您邀请的所有直属及间接（直属粉丝邀请）注册用户的总和数量\n\n" +
            "有效人数：购买过商品的注册用户，就是有效粉丝(包含已失效商品)\n\n" +
            "用户模块内的「邀请人数」：该粉丝累计邀请的粉丝总人数\n";

}
