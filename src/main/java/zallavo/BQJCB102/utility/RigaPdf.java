/*
 * Holds one PDF line: text, optional value, title flag, bookmark name and child lines. draw builds
 * a PDFlib textflow option string and prints "text: value" as a tagged structure item. The item's
 * Title is the first five words of the tag-stripped text. It can add a bookmark, then returns the
 * y at which the next line should start. Titles get a bold 10-point font, extra paragraph markup
 * and extra spacing below; plain lines use the regular 8-point font.
 */
package zallavo.BQJCB102.utility;

import com.pdflib.PDFlibException;
import com.pdflib.pdflib;

import java.util.Arrays;
import java.util.List;

/**
 * Classe di gestione stampa per il PDF
 */
public class RigaPdf {
	private String text;
	private String value;
	private boolean title;
	
	private String bookmark;
	
	// serve per la visualizzazione tabellare
	private boolean printAslist; 
	
	private List<RigaPdf> righe;

	public boolean isPrintAslist() {
		return printAslist;
	}
	public void setPrintAslist(boolean printAslist) {
		this.printAslist = printAslist;
	}

	public String getText() {
		return text;
	}
	
	public boolean isTitle() {
		return title;
	}
	
	public String getBookmark() {
		return bookmark;
	}
	public void setText(String text) {
		// Trimmed so leading or trailing blanks do not reach the textflow or the item title; null
		// is stored unchanged.
		if(text!=null){
			text = text.trim();
		}
		this.text = text;
	}
	public void setTitle(boolean title) {
		this.title = title;
	}

	public void setBookmark(String bookmark) {
		if(bookmark!=null){
			bookmark = bookmark.trim();
		}
		this.bookmark = bookmark;
	}
	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public List<RigaPdf> getRighe() {
		return righe;
	}

	public void setRighe(List<RigaPdf> righe) {
		this.righe = righe;
	}
	
	public double draw(pdflib p,String fontNameRegular,String fontNameBold, double x, double y,String options) throws PDFlibException, Exception{
		// Same as the full overload with bookmark creation turned on.
		return draw( p, fontNameRegular, fontNameBold, x,  y, options, true);
	}
	
	
	
	/**
	 * Disegna la riga sul pdf
	 *
	 * @param p
	 * @param fontNameRegular
	 * @param fontNameBold
	 * @param x
	 * @param y
	 * @param options
	 * @param makeBookmark
	 * @return la nuova coordinata y
	 * @throws PDFlibException
	 * @throws Exception
	 */
	public double draw(pdflib p,String fontNameRegular,String fontNameBold, double x, double y,String options,boolean makeBookmark) throws PDFlibException, Exception{
		if(options==null){
			options="";
		}
		String type="P";
		int fontSize=8;
		String fontName=fontNameRegular;
		String style="";
		if(title){
			type="H1";
			fontSize=10;
			fontName=fontNameBold;
			options=options+" ";			
			// Inline textflow markup placed before the text, so cleanString must strip it when the
			// title words are taken.
			style="<nextparagraph leading=30%><nextparagraph leading=10%>";
		}
		
		options=options+" "+"fontname="+fontName+" fontsize="+fontSize +" encoding=unicode leading=150% encoding=unicode textrendering=0 ";
		// il titolo dell'elemento usa al massimo le prime 5 parole del testo
		List<String> words=Arrays.asList(cleanString(text).split(" "));
		StringBuilder testoTitolo=new StringBuilder();
		int contatore=0;
		for(String singolaParola:words){
			if(singolaParola==null||singolaParola.trim().isEmpty()){
				continue;
			}
			contatore++;
			if(contatore>5){
				break;
			}
			if(testoTitolo.length()>0){
				testoTitolo.append(" ");
			}
			testoTitolo.append(singolaParola);
			
		
		}
		
		String toPrint=style+getText();
		
		if(getValue()!=null && !getValue().isEmpty()){
			toPrint+=": "+getValue();
		}
		
		// With makeBookmark false, an empty name is passed, so drawTextFlow creates no bookmark.
		y= drawTextFlow( p,  x,  y,  fontSize,  type,  toPrint,  testoTitolo.toString(), isTitle(),makeBookmark?getBookmark():"", options);
		
		
		return y;
	}
	
	protected static double drawTextFlow(pdflib p,double x, double y,int fontSize, String type, String toPrint,String textTitle, boolean isTitle,String bookmark,String options)  throws PDFlibException,Exception{
		
		int tf=p.create_textflow(toPrint,options );    
		if (tf == -1)
			throw new Exception("Error: " + p.get_errmsg());
	
		// Opens a P or H1 structure element; it stays open until end_item below, so the textflow
		// and bookmark fall inside it.
		int id = p.begin_item(type, "Title = {"+textTitle+"}"); 
		
		String result = p.fit_textflow(tf, x, y, 570, 0,  "linespreadlimit=200% ");
		
		if (!result.equals("_stop"))	{
			 
		}
	
		p.delete_textflow(tf);
		
		if(bookmark!=null && !bookmark.isEmpty()){
			// The bookmark jumps to 10 points above the starting y of this line.
			String optlist="destination={type=fixed left="+x+" top="+(y-10)+"}";
			p.create_bookmark(bookmark,optlist);
			
		}
		p.end_item(id);
		
		

		y=p.get_option("texty", "");
		double spaziatura=0;
		if(isTitle){
			// For a title, 10 × 2 = 20 points are taken off the returned y.
			spaziatura=getSpaziaturaPixel(fontSize,2);
		}
		
		return y-spaziatura;
	}
	
	private static double getSpaziaturaPixel(int textFontSize,double spaziatura){
		 return (int) Math.round(Double.valueOf(textFontSize)*spaziatura);
	}
	public static String cleanString(String str){
		if(str==null){
			str="";
		}
		// Removes every <...> tag, e.g. "<nextparagraph leading=30%>Titolo" becomes "Titolo".
		return str.replaceAll("<[^>]*>", "");
	}
	
	
	
}
