/*
 * Shows the registration agreement and records the user's acceptance. onCreate sets the layout
 * through the base class, binds the annotated views, then runs init. init sets the title, listens
 * for clicks on the confirm view, and fills the agreement view with two joined string blocks. A
 * tap on the confirm view stores "isOk" as "1" in preferences and closes the screen. The activity
 * sets no result, so other code can learn of the acceptance only from that stored value.
 */
package com.bm.activity.start;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.base.BaseActivity;
import com.bm.com.bm.songdawangluo.R;
import com.bm.util.PreferencesUtil;

/**
 * 注册协议界面
 */
public class RegisteredNeedAc extends BaseActivity implements View.OnClickListener {

    /**
     * Set by the generated binder during ButterKnife.bind, so it is null before bind runs and
     * after the binder's unbind clears it.
     */
    @Bind(R.id.tv_registered_need_know)
    TextView tv_registered_need_know;
    /**
     * The confirm view; init registers this activity as its click listener.
     */
    @Bind(R.id.tv_registered_ok)
    TextView tv_registered_ok;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before binding, so the views with both ids exist when the binder looks
        // them up.
        contentView(R.layout.ac_registered_need);
        ButterKnife.bind(this);
        // init uses both bound fields, so it must run after bind or it would hit null fields.
        init();
    }

    private void init() {
        // tv_center is not declared here and is inherited from BaseActivity, so this title works
        // only if the base class has set that view up by this point.
        tv_center.setText("注协协议");
        // This is the only view given this listener, and onClick depends on that.
        tv_registered_ok.setOnClickListener(this);
        // First block: the welcome and acceptance notice. It ends in a newline so the second block
        // begins on its own line.
        String str1 = "欢迎阅读松大慕课App平台注册协议。\n\n在此特别提醒您（用户）在注册成为松大慕课App用户之前，请认真阅读本《用户注册协议》（以下简称“协议”），以便确保您充分理解本协议中各条款。\n\n" +
                "注意：请您审慎阅读并选择接受或不接受本协议，如果您对协议的任何条款表示异议，您可以选择不注册，一旦您点选“注册”并通过注册程序，即表示您自愿接受本协议之所有条款，并已成为松大慕课App平台的注册会员。用户在使用松大慕课App平台的同时，同意接受松大慕课App平台会员服务提供的各类信息服务。本协议约定 HYPERLINK \"http://www.shop.example/\" \\t \"http://www.shop.example/_blank\" 松大慕课与用户之间关于“松大慕课”App平台服务（以下简称“服务”）的权利义务。“用户”是指注册、登录、使用本服务的个人。本协议可由松大慕课随时更新，更新后的协议条款一旦公布即代替原来的协议条款，恕不再另行通知，用户可在本App中查阅最新版协议条款。在修改协议条款后，如果用户不接受修改后的条款，请立即停止使用松大慕课提供的服务，若继续使用松大慕课提供的服务将被视为接受修改后的协议。\n";
        String str2 = "账号注册\n" +
                "1.用户在使用本服务前需要注册一个“松大慕课”账号，应当使用手机号码绑定注册，请用户使用尚未与“松大慕课”账号绑定的手机号码，以及未被松大慕课根据本协议封禁的手机号码注册“松大慕课”账号。松大慕课可以根据用户需求或产品需要对账号注册和绑定的方式进行变更，而无须事先通知用户。如果注册申请者有被松大慕课在线封禁的先例或涉嫌虚假注册及滥用他人名义注册，及其他不能得到许可的理由，松大慕课在线将拒绝其注册申请。\n" +
                "2.“松大慕课”系基于全媒体教材开发的APP产品，用户注册时应当授权松大慕课公开及使用其个人信息，方可成功注册“松大慕课”账号。故用户完成注册即表明用户同意松大慕课提取、公开及使用用户的信息。\n" +
                "3.用户不得将其帐号、密码转让或出借予他人使用。如发现其帐号遭他人非法使用，应立即通知松大慕课平台。\u00a0\n" +
                "4.鉴于“松大慕课”账号的绑定注册方式，您同意松大慕课在注册时将允许您的手机号码及手机设备识别码等信息用于注册。\u00a0\n" +
                "5.在用户注册及使用本服务时，松大慕课需要搜集能识别用户身份的个人信息以便松大慕课可以在必要时联系用户，或为用户提供更好的使用体验。松大慕课搜集的信息包括但不限于用户的姓名、地址；松大慕课同意对这些信息的使用将受限于第三条用户个人隐私信息保护的约束。\u00a0\n" +
                "6.因黑客行为或会员保管疏忽致使账号、密码被他人非法使用的，本公司不承担任何责任。如您发现任何非法使用会员帐号或安全漏洞的情况，请立即与本公司联系。\n" +
                "用户个人隐私信息保护\n" +
                "1、如果松大慕课发现或收到他人举报或投诉用户违反本协议约定的，松大慕课有权不经通知随时对相关内容，包括但不限于用户资料、发贴记录进行审查、删除，并视情节轻重对违规账号处以包括但不限于警告、账号封禁 、设备封禁 、功能封禁 的处罚，且通知用户处理结果。\u00a0\n" +
                "2、因违反用户协议被封禁的用户，可以自行与松大慕课服务联系。其中，被实施功能封禁的用户会在封禁期届满后自动恢复被封禁功能。被封禁用户可提交申诉，松大慕课将对申诉进行审查，并自行合理判断决定是否变更处罚措施。\u00a0\n" +
                "3、用户理解并同意，松大慕课有权依合理判断对违反有关法律法规或本协议规定的行为进行处罚，对违法违规的任何用户采取适当的法律行动，并依据法律法规保存有关信息向有关部门报告等，用户应承担由此而产生的一切法律责任。\u00a0\n" +
                "4、用户理解并同意，因用户违反本协议约定，导致或产生的任何第三方主张的任何索赔、要求或损失，包括合理的律师费，用户应当赔偿松大慕课与合作公司、关联公司，并使之免受损害。\u00a0\n" +
                "用户发布内容规范\n" +
                "1、本条所述内容是指用户使用松大慕课App的过程中所制作、上载、复制、发布、传播的任何内容，包括但不限于账号头像、名称、用户说明等注册信息及认证资料，或文字、语音、图片、视频、图文等发送、回复或自动回复消息和相关链接页面，以及其他使用账号或本服务所产生的内容。\u00a0\n" +
                "2、用户不得利用“松大慕课”账号或本服务制作、上载、复制、发布、传播如下法律、法规和政策禁止的内容：\u00a0\n" +
                "(1) 反对宪法所确定的基本原则的；\u00a0\n" +
                "(2) 危害国家安全，泄露国家秘密，颠覆国家政权，破坏国家统一的；\u00a0\n" +
                "(3) 损害国家荣誉和利益的；\u00a0\n" +
                "(4) 煽动民族仇恨、民族歧视，破坏民族团结的；\u00a0\n" +
                "(5) 破坏国家宗教政策，宣扬邪教和封建迷信的；\u00a0\n" +
                "(6) 散布谣言，扰乱社会秩序，破坏社会稳定的；\u00a0\n" +
                "(7) 散布淫秽、色情、赌博、暴力、凶杀、恐怖或者教唆犯罪的；\u00a0\n" +
                "(8) 侮辱或者诽谤他人，侵害他人合法权益的；\u00a0\n" +
                "(9) 含有法律、行政法规禁止的其他内容的信息。\u00a0\n" +
                "3、用户不得利用“松大慕课”账号或本服务制作、上载、复制、发布、传播如下干扰“松大慕课”正常运营，以及侵犯其他用户或第三方合法权益的内容：\u00a0\n" +
                "(1) 含有任何性或性暗示的；\u00a0\n" +
                "(2) 含有辱骂、恐吓、威胁内容的；\u00a0\n" +
                "(3) 含有骚扰、垃圾广告、恶意信息、诱骗信息的；\u00a0\n" +
                "(4) 涉及他人隐私、个人信息或资料的；\u00a0\n" +
                "(5) 侵害他人名誉权、肖像权、知识产权、商业秘密等合法权利的；\u00a0\n" +
                "(6) 含有其他干扰本服务正常运营和侵犯其他用户或第三方合法权益内容的信息。\n" +
                "使用规则\n" +
                "1、用户在本服务中或通过本服务所传送、发布的任何内容并不反映或代表，也不得被视为反映或代表松大慕课的观点、立场或政策，松大慕课对此不承担任何责任。\u00a0\n" +
                "2、用户不得利用“松大慕课”账号或本服务进行如下行为：\u00a0\n" +
                "(1) 提交、发布虚假信息，或盗用他人头像或资料，冒充、利用他人名义的；\u00a0\n" +
                "(2) 强制、诱导其他用户关注、点击链接页面或分享信息的；\u00a0\n" +
                "(3) 虚构事实、隐瞒真相以误导、欺骗他人的；\u00a0\n" +
                "(4) 利用技术手段批量建立虚假账号的；\u00a0\n" +
                "(5) 利用“松大慕课”账号或本服务从事任何违法犯罪活动的；\u00a0\n" +
                "(6) 制作、发布与以上行为相关的方法、工具，或对此类方法、工具进行运营或传播，无论这些行为是否为商业目的；\u00a0\n" +
                "(7) 其他违反法律法规规定、侵犯其他用户合法权益、干扰“松大慕课”正常运营或松大慕课未明示授权的行为。\u00a0\n" +
                "3、用户须对利用“松大慕课”账号或本服务传送信息的真实性、合法性、无害性、准确性、有效性等全权负责，与用户所传播的信息相关的任何法律责任由用户自行承担，与松大慕课无关。如因此给松大慕课或第三方造成损害的，用户应当依法予以赔偿。\u00a0\n" +
                "4、松大慕课提供的服务中可能包括广告，用户同意在使用过程中显示松大慕课和第三方供应商、合作伙伴提供的广告。除法律法规明确规定外，用户应自行对依该广告信息进行的交易负责，\u00a0\n" +
                "对用户因依该广告信息进行的交易或前述广告商提供的内容而遭受的损失或损害，松大慕课不承担任何责任。\u00a0\n" +
                "其他\n" +
                "1.松大慕课郑重提醒用户注意本协议中免除松大慕课责任和限制用户权利的条款，请用户仔细阅读，自主考虑风险。未成年人应在法定监护人的陪同下阅读本协议。\u00a0\n" +
                "2. 因不可抗力或者其他意外事件，使得本协议的履行不可能、不必要或者无意义的，双方均不承担责任。本协议所称之不可抗力意指不能预见、不能避免并不能克服的客观情况，包括但不限于战争、台风、水灾、火灾、雷击或地震、罢工、暴动、法定疾病、黑客攻击、网络病毒、电信部门技术管制、政府行为或任何其它自然或人为造成的灾难等客观情况。\n" +
                "3.本条款及其修订本的有效性、履行和与本条款及其修订本效力有关的所有事宜，将受中华人民共和国法律约束，任何争议仅适用中华人民共和国法律。\n" +
                "4.因本条款所引起的用户与本公司的任何纠纷或争议，首先应友好协商解决，协商不成的，用户在此同意将纠纷或争议提交本公司住所地有管辖权的人民法院诉讼解决。\n" +
                "5.用户正确提交注册程序所需的资料并确认本协议后，本协议在松大慕课App平台与用户之间成立并生效。\n" +
                "6.本协议生效前的注册用户只需要使用原用户名及密码登录松大慕课App平台网站重新接受并确认本协议，即可继续使用潮App平台的服务。\n" +
                "7.协议有效期：从用户同意本协议或使用潮App平台起至用户注销松大慕课App平台服务止。\n" +
                "8.本协议如无特殊规定，双方应当使用电子邮件方式就本协议相关事项进行联系。\n" +
                "9.松大慕课App平台各相关部门的电子邮箱以在松大慕课平台官方网站上注明的为准。\n" +
                "10.本协议的最终解释权归松大慕课App平台所有,任何条款无论因何种原因无效或不具可执行性，其余条款仍有效，对双方具有约束力。";
        // Both blocks are joined into one string and set in a single call, so the whole agreement
        // is one text run in one view.
        tv_registered_need_know.setText(str1 + str2);
    }

    @Override
    public void onClick(View v) {
        // Only the confirm view is registered, so the switch has a single case and any other id
        // does nothing.
        switch (v.getId()) {
            case R.id.tv_registered_ok:
                // The flag is stored as the string "1", not a boolean, under the key "isOk". Code
                // that reads it must use the same key and compare against the same string.
                PreferencesUtil.setPreferences(this, "isOk", "1");
                // finish closes the screen without a result code. The caller has to check the
                // stored flag to learn whether the agreement was accepted.
                finish();
                break;
        }
    }
}
