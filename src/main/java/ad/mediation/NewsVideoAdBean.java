/*
 * Plain data holder for one ad task record: id, name and description, three prices kept as
 * strings, stay time, read count, two status flags stored as int, and two interstitial settings.
 */
package ad.mediation;

public class NewsVideoAdBean {

	/**
	 * Fields are public as well as having accessors, so callers can skip the setters; description
	 * has a setter but no getter.
	 */
	public int id;
	public String description;
	/**
	 * Prices stay strings; nothing in this class parses or checks them.
	 */
	public String price;	//金额
	public String endPrice; //结束金额
	public String otherPrice;	//其他金额
	public int keepTime;	//停留时间
	public int readNum;	//阅读量
	/**
	 * isAfterRead and isDone are int flags rather than booleans, so any integer can be stored.
	 */
	public int isAfterRead;	//是否为后置广告
	public int isDone;	//是否已完成
	public String name;	//广告名称
	public int interstitialRate;	//插屏展示频率
	public int interstitialIndexShow;	//插屏展示序号
	public String getEndPrice() {
		return endPrice;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public int getId() {
		return id;
	}
	public void setInterstitialIndexShow(int interstitial_index_show) {
		this.interstitialIndexShow = interstitial_index_show;
	}
	public void setEndPrice(String end_price) {
		this.endPrice = end_price;
	}
	public int getInterstitialIndexShow() {
		return interstitialIndexShow;
	}
	public void setInterstitialRate(int interstitial_rate) {
		this.interstitialRate = interstitial_rate;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getInterstitialRate() {
		return interstitialRate;
	}
	public void setIsAfterRead(int is_after_read) {
		this.isAfterRead = is_after_read;
	}
	public void setOtherPrice(String other_price) {
		this.otherPrice = other_price;
	}
	public int getIsAfterRead() {
		return isAfterRead;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setIsDone(int is_done) {
		this.isDone = is_done;
	}
	public int getIsDone() {
		return isDone;
	}
	public void setKeepTime(int keeptime) {
		this.keepTime = keeptime;
	}
	public int getKeepTime() {
		return keepTime;
	}
	public void setReadNum(int read_num) {
		this.readNum = read_num;
	}
	public String getName() {
		return name;
	}
	public String getOtherPrice() {
		return otherPrice;
	}
	public String getPrice() {
		return price;
	}
	public int getReadNum() {
		return readNum;
	}
	@Override
	public String toString() {
		return "NewsVideoAdBean{" +
				"id=" + id +
				", description='" + description + '\'' +
				", price='" + price + '\'' +
				", end_price='" + endPrice + '\'' +
				", other_price='" + otherPrice + '\'' +
				", keeptime=" + keepTime +
				", read_num=" + readNum +
				", is_after_read=" + isAfterRead +
				", is_done=" + isDone +
				", name='" + name + '\'' +
				", interstitial_rate=" + interstitialRate +
				", interstitial_index_show=" + interstitialIndexShow +
				'}';
	}
}
