/*
 * Holds one row of the main table as a plain bean, with an id, a title, a category, a fav flag,
 * ten text/image string pairs and a link. It is Parcelable so that an activity can pass it in an
 * Intent extra. MDBAdapter fills it from a cursor and writes it back field by field. The parcel
 * constructor and writeToParcel have to handle the same 25 fields in the same order, or values
 * land in the wrong fields.
 */
package book;

import android.os.Parcel;
import android.os.Parcelable;

public class MFood implements Parcelable
{
	
	/**
	 * This is the primary key; updateContact uses it to pick the one row it overwrites.
	 */
	private int id;
	private String onvan;
	private String sub;
	/**
	 * The adapters treat 1 as favourite and toggle only between 1 and 0, and findFAVContacts
	 * selects rows where this equals 1.
	 */
	private int fav;

	/**
	 * These pairs map to columns text_01/img_01 through text_10/img_10, with the suffix letters q,
	 * w, e, r, t, y, u, i, o, p giving the order.
	 */
	private String matnq;
	private String imgq;
	private String matnw;
	private String imgw;
	private String matne;
	private String imge;
	private String matnr;
	private String imgr;
	private String matnt;
	private String imgt;
	private String matny;
	private String imgy;
	private String matnu;
	private String imgu;
	private String matni;
	private String imgi;
	private String matno;
	private String imgo;
	private String matnp;
	private String imgp;
	private String link;
	
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}


	public String getOnvan() {
		return onvan;
	}
	public void setOnvan(String onvan) {
		this.onvan = onvan;
	}
	
	public String getMatnq() {
		return matnq;
	}
	public void setMatnq(String matnq) {
		this.matnq = matnq;
	}
	public String getImgq() {
		return imgq;
	}
	public void setImgq(String imgq) {
		this.imgq = imgq;
	}
	
	public String getMatnr() {
		return matnr;
	}
	public void setMatnr(String matnr) {
		this.matnr = matnr;
	}
	public String getImgr() {
		return imgr;
	}
	public void setImgr(String imgr) {
		this.imgr = imgr;
	}
	public String getLink() {
		return link;
	}
	public void setLink(String link) {
		this.link = link;
	}
	public String getMatnt() {
		return matnt;
	}
	public void setMatnt(String matnt) {
		this.matnt = matnt;
	}
	public String getImgt() {
		return imgt;
	}
	public void setImgt(String imgt) {
		this.imgt = imgt;
	}
	public String getMatnw() {
		return matnw;
	}
	public void setMatnw(String matnw) {
		this.matnw = matnw;
	}
	public String getImgw() {
		return imgw;
	}
	public void setImgw(String imgw) {
		this.imgw = imgw;
	}
	

	public String getMatny() {
		return matny;
	}
	public void setMatny(String matny) {
		this.matny = matny;
	}
	public String getImgy() {
		return imgy;
	}
	public void setImgy(String imgy) {
		this.imgy = imgy;
	}
	public String getMatnu() {
		return matnu;
	}
	public void setMatnu(String matnu) {
		this.matnu = matnu;
	}
	public String getImgu() {
		return imgu;
	}
	public void setImgu(String imgu) {
		this.imgu = imgu;
	}
	public String getMatni() {
		return matni;
	}
	public void setMatni(String matni) {
		this.matni = matni;
	}
	public String getImgi() {
		return imgi;
	}
	public void setImgi(String imgi) {
		this.imgi = imgi;
	}

	public String getMatnp() {
		return matnp;
	}
	public void setMatnp(String matnp) {
		this.matnp = matnp;
	}
	public String getImgp() {
		return imgp;
	}
	public void setImgp(String imgp) {
		this.imgp = imgp;
	}
	public String getMatne() {
		return matne;
	}
	public void setMatne(String matne) {
		this.matne = matne;
	}
	public String getImge() {
		return imge;
	}
	public void setImge(String imge) {
		this.imge = imge;
	}
	public String getMatno() {
		return matno;
	}
	public void setMatno(String matno) {
		this.matno = matno;
	}
	public String getImgo() {
		return imgo;
	}
	public void setImgo(String imgo) {
		this.imgo = imgo;
	}
	



	public void setSub(String sub) {
		this.sub = sub;
	}
	public String getSub() {
		return sub;
	}
	

	public int getFav() {
		return fav;
	}
	public void setFav(int fav) {
		this.fav = fav;
	}
	

	/**
	 * ArrayAdapter-style widgets use this for an item's default text; it returns null when onvan
	 * was never set.
	 */
	public String toString()
	{
		return onvan;
	}
	
	
	/**
	 * Parcelable requires this public static CREATOR, which rebuilds an MFood when the
	 * "thisdastan" extra is read back from an Intent.
	 */
	public static final Parcelable.Creator<MFood> CREATOR = new Parcelable.Creator<MFood>()
	{
		public MFood createFromParcel(Parcel in)
		{
			return new MFood(in);
		}
		
		public MFood[] newArray(int size)
		{
			return new MFood[size];
		}
	};
	
	/**
	 * cursorToList starts from this constructor, so every field stays null, or 0 for the ints,
	 * until its setter runs.
	 */
	public MFood()
	{

	}
	
	/**
	 * Reads the fields in exactly the order writeToParcel writes them: id, onvan, sub, fav, the
	 * twenty pairs, then link. Reading one out of place would shift every later field.
	 */
	public MFood(Parcel in)
	{
			id = in.readInt();
			onvan = in.readString();
			sub = in.readString();
			fav = in.readInt();
		
			matnq = in.readString();
			imgq = in.readString();
			matnw = in.readString();
			imgw = in.readString();
			matne = in.readString();
			imge = in.readString();
			matnr = in.readString();
			imgr = in.readString();
			matnt = in.readString();
			imgt = in.readString();
			matny = in.readString();
			imgy = in.readString();
			matnu = in.readString();
			imgu = in.readString();
			matni = in.readString();
			imgi = in.readString();

			matno = in.readString();
			imgo = in.readString();
			matnp = in.readString();
			imgp = in.readString();

			link = in.readString();
	}
	
	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	public int describeContents()
	{
		return 0;
	}
	
	/**
	 * writeString accepts null and readString returns it as null, so fields left unset survive the
	 * round trip unchanged.
	 */
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeInt(id);
		out.writeString(onvan);
		out.writeString(sub);
		out.writeInt(fav);
		
		out.writeString(matnq);
		out.writeString(imgq);
		out.writeString(matnw);
		out.writeString(imgw);
		out.writeString(matne);
		out.writeString(imge);
		out.writeString(matnr);
		out.writeString(imgr);
		out.writeString(matnt);
		out.writeString(imgt);
		out.writeString(matny);
		out.writeString(imgy);
		out.writeString(matnu);
		out.writeString(imgu);
		out.writeString(matni);
		out.writeString(imgi);

		out.writeString(matno);
		out.writeString(imgo);
		out.writeString(matnp);
		out.writeString(imgp);

		out.writeString(link);
	
	}
}
