/*
 * Holds one message's addressing, timing, type codes, path and text, plus reply and cancel flags,
 * as public fields that Code serializes.
 */
package messageEntity;

import java.io.Serializable;

public class MyMessage implements Serializable {
    private static final long serialVersionUID = 68L;
	public String ip;
	public String imei;
	public String version;
	public String time;
	public int recType;
	public int mesType;
	public String path;
	public String message;
	public int number;
	public boolean replyed;     //是否回复
	public boolean canceled;   //是否取消
}
