import java.io.Serializable;
import java.util.Map;

/**
 * 实例名称：PostResult
 * 实例描述：post 请求接口返回结果的实例
 */
public class PostResult  implements Serializable {
    private static final long serialVersionUID = -2592849950094769081L;

    public static final int STATUS_SUCCESS = 0; // 请求结果：成功
    public int status;// 请求结果状态：若 status 取值为0 则表示操作成功
    public String msg;// 请求结果描述，status 不为0时，通过 msg 获取相应的文字描述
    public Map<String, String> data;// 键值对的结果集，当接口返回成功时，通过 data 获取所需数据

    @Override
    public String toString() {
        // Null msg or data prints as the word null, since Java string concatenation renders null
        // that way.
        return "PostResult [status=" + status
                + ", msg=" + msg + ", data="
                + data + "]";
    }
}
