/*
 * Lays out text and tables into pages and prints them through the java.awt.print API. Callers set
 * a font, queue text and table items, then call print. getPages walks the queue, and printText and
 * printTable turn each item into positioned strings and lines; the two methods share a running
 * baseline offset and the page being filled, which is flushed into a Book whenever the offset
 * reaches the imageable height. Font metrics come from the printer Graphics captured during the
 * constructor's dummy print, so layout depends on that step having run. Page later replays the
 * stored strings and lines onto the real printer Graphics.
 */
package it.zallavo.entrate.dic.utility.v5;

import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

public class Printer {

    
  PrinterJob   pj;
  PageFormat   pf;
  Font         font;
  /**
   * Metrics of the font most recently set on graphics; splitString measures with whichever font
   * the calling layout method set last.
   */
  FontMetrics  fm; 
  /**
   * Printer Graphics kept only for measuring text, never drawn on.
   */
  Graphics     graphics; 

  /**
   * Queue laid out in order by getPages, which treats every element that is not a TableToPrint as
   * a TextToPrint.
   */
  Vector<Object> itemsToPrint = new Vector<Object>(); 

  public Printer() {
    pj = PrinterJob.getPrinterJob();
    pf = pj.defaultPage();  
   
    // Stampa fittizia: DummyPage salva il Graphics della stampante, usato
    // poi per calcolare le metriche dei font; nessuna pagina viene stampata.
    Book dummyBook = new Book(); 
    dummyBook.append(new DummyPage(), new PageFormat()); 
    pj.setPageable(dummyBook); 
    try {
    	pj.print();
    } catch (PrinterException pe)  {
    	LiquidazioneLogger.error("Errore durante l'inizializzazione della stampante", pe);
    }
  }

  /**
   * Pages are laid out with pf, the job's default page, before the dialog is shown; nothing is
   * printed when the dialog returns false.
   */
  public void print() { 
	  try {
		  pj.setPageable(getPages());
		  if (pj.printDialog()) pj.print();
	  } catch(PrinterException pe) {
		  LiquidazioneLogger.error("Errore durante la stampa", pe);
	  }
  }// print()

  /**
   * Only items queued afterwards use this font, because each item keeps the font reference it was
   * created with.
   */
  public void setFont(Font font) {
    this.font = font; 
  } // setFont() 

  /**
   * Discards every queued item, tables included, and starts over with this text.
   */
  public void setText(String text) {
    itemsToPrint = new Vector<Object>(); 
    itemsToPrint.add(new TextToPrint(text,font)); 
  }// setText() 

  public void appendText(String text) {
    itemsToPrint.add(new TextToPrint(text,font)); 
  }// appendText() 

  /**
   * Without widths every column gets an equal share, and without alignment every column is left
   * aligned.
   */
  public void appendTable(String[] header, Vector<?> data) {
    itemsToPrint.add(new TableToPrint(font, header,data,null, null)); 
  }// appendTable() 

  /**
   * The widths are relative weights; TableToPrint rescales the passed array itself to thousandths,
   * so the caller's array is overwritten.
   */
  public void appendTable(String[] header, Vector<?> data,  int[] columnWidth) {
    itemsToPrint.add(new TableToPrint(font, header,data,columnWidth, null)); 
  }// appendTable() 

  public void appendTable(String[] header, Vector<?> data,  boolean[] rightAlligned) {
    itemsToPrint.add(new TableToPrint(font, header,data,null, rightAlligned)); 
  }// appendTable() 

  public void appendTable(String[] header, Vector<?> data,  int[] columnWidth, boolean[] rightAlligned) {
    itemsToPrint.add(new TableToPrint(font,header,data,columnWidth,rightAlligned)); 
  }// appendTable() 

  /**
   * Rebuilds the whole Book on each call. currY is the baseline offset from the top of the
   * imageable area, with 0 meaning a fresh page, and each layout method returns the updated offset
   * so the next item continues below it on the same page.
   */
  private Book getPages() { 
    Book book = new Book(); 
    Vector<Object> currentPage = new Vector<Object>(); 

    int yLimit = (int)pf.getImageableHeight(); 
    int xLimit = (int)pf.getImageableWidth(); 
 
    int currY = 0; 
    
    for (int i = 0; i < itemsToPrint.size(); i++) { 
      if (itemsToPrint.elementAt(i) instanceof TableToPrint) { 
        TableToPrint table = (TableToPrint)itemsToPrint.elementAt(i); 
        currY = printTable(table, book, currentPage, currY, xLimit, yLimit); 
      }//end if 
      else {  // is TEXT
      TextToPrint text = (TextToPrint)itemsToPrint.elementAt(i); 
      currY = printText(text, book, currentPage, currY, xLimit, yLimit); 
      }
    }//end for 
    
    // The last partial page is appended only if it holds something, so an empty queue yields an
    // empty Book.
    if (currentPage.size() > 0) {
      book.append(new Page(currentPage),pf); 
    }
    return book; 
  }// getPages() 

  @SuppressWarnings("unchecked")
  private int printText(TextToPrint text, Book book, 
                        Vector<Object> currentPage, int currY, int xLimit, int yLimit) { 
    graphics.setFont(text.font); 
    fm = graphics.getFontMetrics(); 
    int rowHeight = fm.getHeight(); 
 	// On a fresh page the first baseline moves down one row, because drawString places text by its
 	// baseline and the text must stay inside the imageable area.
 	if (currY == 0)	
 		currY = rowHeight;
 	
    // Delimiters are returned so the loop sees each newline. A newline right after text only
    // clears emptyRow; a newline after another newline, or at the start, adds a blank row. For
    // example, "a\n\nb" gives a, one blank row, then b.
    StringTokenizer st = new StringTokenizer(text.text,"\n", true); 
    String currentRow; 
    boolean emptyRow = true;
    while (st.hasMoreTokens()) {  
    	// Snapshot taken before the token; the blank-row branch adds nothing, so it equals
    	// currentPage when that branch flushes it.
    	Vector<Object> clone = (Vector < Object>)currentPage.clone(); 
    	currentRow = st.nextToken(); 
    	if (currentRow.equals("\n")) {
    		if (emptyRow) {
    			currY += rowHeight;
    			if (currY >= yLimit) {
    				book.append(new Page(clone),pf); 
    				currentPage.removeAllElements(); 
    				// The next page starts at the first baseline, exactly as a fresh page does.
    				currY =  rowHeight;
    	        }        
    			
    		} else 
    			emptyRow = true;
    	} else {
    		emptyRow = false;
    		// A line wider than the imageable width is wrapped, and each piece takes its own row.
    		Enumeration<String> rows = splitString(currentRow, xLimit).elements();
    		while (rows.hasMoreElements()){
    			currentPage.add(new StringToPrint(rows.nextElement(), text.font, 
    											  (int)pf.getImageableX(), 
    											  (int)pf.getImageableY() + currY)); 
    			currY += rowHeight; 
    			if (currY >= yLimit) { 
    				// A copy is stored because currentPage is cleared and reused for the next
    				// page.
    				book.append(new Page((Vector<Object>)currentPage.clone()),pf); 
    				currentPage.removeAllElements(); 
    				currY =  rowHeight;
    			}//end if 
    		}
    		 
    	}
    }// end while()
    return currY; 
  }// printText()

  @SuppressWarnings("unchecked")
  private int printTable(TableToPrint table, Book book, Vector<Object> currentPage, 
                         int currY, int xLimit, int yLimit) {
 
    // Printing header
    // create a bold font of the same size
    Font boldFont = new Font(table.font.getName(), Font.BOLD, table.font.getSize()); 
    // Header rows use a bold font of the same size, and rowHeight comes from the bold metrics.
    graphics.setFont(boldFont); 
    fm = graphics.getFontMetrics(); 
    int rowHeight = fm.getHeight(); 
	if (currY == 0)	
		currY = rowHeight;
    
    int[] columnWidth = table.columnWidth.clone();
    // Widths are stored in thousandths of the line width and converted to points here, in a
    // copy of the table's array. For example, 250 with xLimit 468 gives 117.
    for (int i = 0; i < table.columnNr; i++)
        columnWidth[i] = (columnWidth[i] * xLimit) / 1000; 
  
    // Each column's x offset is 1 plus the widths of the columns before it; for example, widths
    // 117, 117 and 234 give 1, 118 and 235.
    int[] columnPos = new int[table.columnNr]; 
    for (int i = 0; i < table.columnNr; i++) {
        columnPos[i] = 1;
        for (int j = 0; j < i; j++)
          columnPos[i] += columnWidth[j]; 
    }
    
    // Positions are fixed before two points are taken off each width, which leaves a gap so
    // wrapped text stays clear of the next separator.
    for (int i = 0; i < table.columnNr; i++)
        columnWidth[i] = columnWidth[i] - 2; 

    // cell[i] holds the wrapped lines of column i, and a row is as many lines tall as its tallest
    // column.
    Vector[] cell = new Vector[table.columnNr];
    int maxCellHeight = 0; 
    
    for (int i = 0; i < table.columnNr; i++) {
        cell[i] = splitString(table.header[i], columnWidth[i]); 
        maxCellHeight =  maxCellHeight > cell[i].size() ? maxCellHeight : cell[i].size(); 
    }//end for 
    
    // Horizontal rule across the full width, at rowHeight minus 3 above the coming baseline, which
    // is the top of the header row.
    currentPage.add(new LineToPrint((int)pf.getImageableX(),(int)pf.getImageableY() + currY - rowHeight + 3,
                              (int)pf.getImageableX() + xLimit,(int)pf.getImageableY() + currY - rowHeight +3));

    // Stampo le varie righe di ogni cella; 
    for (int i = 0; i < maxCellHeight; i++) {
      	// For each header line, every column draws its separator at columnPos minus 1, even after
      	// that column runs out of lines, so the vertical rules stay continuous from the row top to
      	// 3 points below the baseline.
      	for (int j = 0; j < table.columnNr; j++) {
            if (cell[j].size() > i)
              currentPage.add(new StringToPrint((String)cell[j].elementAt(i), boldFont, 
                                                (int)pf.getImageableX() + columnPos[j], 
                                                (int)pf.getImageableY() + currY));
            // Stampo le linee verticali; 
            currentPage.add(new LineToPrint((int)pf.getImageableX() + columnPos[j] - 1,(int)pf.getImageableY() + currY - rowHeight + 3,
                                            (int)pf.getImageableX() + columnPos[j] - 1,(int)pf.getImageableY() + currY + 3));
      	}
      	// Barra finale
      	currentPage.add(new LineToPrint((int)pf.getImageableX() + xLimit,(int)pf.getImageableY() + currY - rowHeight + 3,
                                      (int)pf.getImageableX() + xLimit,(int)pf.getImageableY() + currY + 3));
   
      	currY += rowHeight; 
      	// Pagination is checked after each wrapped line, so a tall row can be split across pages.
      	if (currY >= yLimit) { 
    	  book.append(new Page((Vector<Object>)currentPage.clone()),pf); 
    	  currentPage.removeAllElements(); 
    	  currY =  rowHeight;
      	} 
     }//end for 


    // Printing Table 
    graphics.setFont(table.font); 
    // Body rows switch back to the table's plain font, and fm then measures that font for wrapping
    // and right alignment.
    fm = graphics.getFontMetrics(); 
    rowHeight = fm.getHeight(); 
    // Each data element is cast to String[] and is read at indexes 0 to columnNr minus 1, one
    // entry per header column.
    for (int i = 0; i < table.data.size(); i++) {
        // prepare row; 
    	currentPage.add(new LineToPrint((int)pf.getImageableX(),(int)pf.getImageableY() + currY - rowHeight + 3,
         (int)pf.getImageableX() + xLimit,(int)pf.getImageableY() + currY - rowHeight +3));
    	cell = new Vector[table.columnNr];  
    	maxCellHeight = 0; 
    	String[] row = (String[])table.data.elementAt(i); 
    	for (int j = 0; j < table.columnNr; j++) {
    		cell[j] = splitString(row[j], columnWidth[j]); 
    		maxCellHeight =  maxCellHeight > cell[j].size() ? maxCellHeight : cell[j].size(); 
    	}//end for 
    	// print cells; 
    	for (int j = 0; j < maxCellHeight; j++) {
    	    for (int k = 0; k < table.columnNr; k++) {
    			// check right or left alignement;
    			if (cell[k].size() > j) {
    				// Right-aligned text ends at columnPos plus the reduced width, the column's
    				// right edge less the 2-point gap, measured with the plain font.
    				if (table.rightAlligned[k] == true)
    					currentPage.add(new StringToPrint((String)cell[k].elementAt(j), table.font, 
    							                        (int)pf.getImageableX() + columnPos[k] + columnWidth[k] - 
    							                        fm.stringWidth((String)cell[k].elementAt(j)), 
    							                        (int)pf.getImageableY() + currY));
    				else 
    					currentPage.add(new StringToPrint((String)cell[k].elementAt(j), table.font, 
                                                      (int)pf.getImageableX() + columnPos[k], 
                                                      (int)pf.getImageableY() + currY));
    	      	}
    	      	// Stampo le linee verticali; 
    	      	currentPage.add(new LineToPrint((int)pf.getImageableX() + columnPos[k] - 1,(int)pf.getImageableY() + currY - rowHeight + 3,
      	                                      (int)pf.getImageableX() + columnPos[k] - 1,(int)pf.getImageableY() + currY + 3));
    	  	}
    		// Barra finale
        	currentPage.add(new LineToPrint((int)pf.getImageableX() + xLimit,(int)pf.getImageableY() + currY - rowHeight + 3,
                    (int)pf.getImageableX() + xLimit,(int)pf.getImageableY() + currY + 3));
    		
    		currY += rowHeight; 
    		// The header is not repeated when a body row moves onto a new page.
    		if (currY >= yLimit) { 
    			book.append(new Page((Vector<Object>)currentPage.clone()),pf); 
    			currentPage.removeAllElements(); 
    			currY =  rowHeight;
    		}          
    	}//end for 
    }//end for 
    //Stampo una linea alla fine
    currentPage.add(new LineToPrint((int)pf.getImageableX(),(int)pf.getImageableY() + currY - rowHeight + 3,
    	      (int)pf.getImageableX() + xLimit,(int)pf.getImageableY() + currY - rowHeight + 3));
    return currY; 
  }// printTable() 

  /**
   * Greedy word wrap measured with the current fm. Words are packed while the piece stays narrower
   * than maxWidth, each piece keeps the space after its last word, and a word wider than maxWidth
   * is broken into characters.
   */
  private Vector<String> splitString(String stringToSplit, int maxWidth) {
  	Vector<String> result = new Vector<String>(); 
  	// A string that fits, with its width equal to or below maxWidth, is returned whole as one
  	// piece; the word loop below requires strictly less.
  	if (maxWidth >= fm.stringWidth(stringToSplit)) {
  		result.add(stringToSplit);
  		return result; 
  	}//end if maxWidth
    StringTokenizer st = new StringTokenizer(stringToSplit," "); 
  	String row = "";

  	while (st.hasMoreTokens()) {
       String word = st.nextToken();
       // Scrivo la parola se ci sta; 
       if (maxWidth > fm.stringWidth(row + word))
         	row+=word + " ";
        // Se non ci sta la scrivo sulla riga dopo
       else {
         	if (!row.equals("")) {
             	result.add(row); 
             	row = word + " ";
         	}
       }//end else 
       // Se la parola è troppo lunga splitto la parola stessa; 
      	if (maxWidth < fm.stringWidth(word)) {
        	char[] chars = word.toCharArray(); 
         	row = "";
         	for (int i = 0; i < chars.length; i++) {
           		if  (maxWidth > fm.stringWidth(row + chars[i]))
             		row +=  chars[i]; 
           		else { 
             		result.add(row); 
             		row =  ""  + chars[i]; 
             	}//end else 
       		}//end for
      	}//end if 
    }//end while 
  	// Emits whatever piece is still pending after the last word.
  	if (!row.equals(""))
    	result.add(row); 

  	return result; // end splitString()
  }

  /**
   * Printable for one laid-out page. It draws strings at their baselines and lines in insertion
   * order and ignores pageIndex, because the Book gives each index its own Page.
   */
  class Page implements Printable {
    private Vector<Object> text; 
    public Page(Vector<Object> text) {
      this.text = text;
    }//end constructor 
  
	public int print(Graphics g,PageFormat pf,int pageIndex)
                       throws PrinterException {
      g.setColor(Color.black); 
      StringToPrint currentString; 
      LineToPrint currentLine; 
      for (int i = 0; i < text.size(); i++) {
      	if (text.elementAt(i) instanceof StringToPrint) {
	        currentString = (StringToPrint)text.elementAt(i);
	        g.setFont(currentString.font); 
	        g.drawString(currentString.theString,
	                    currentString.xPos,
	                    currentString.yPos); 
        } else {
        	currentLine = (LineToPrint)text.elementAt(i);
        	g.drawLine(currentLine.x1,currentLine.y1,currentLine.x2,
        			currentLine.y2);
        }//end stamp line
      }//end for 
      return Printable.PAGE_EXISTS; 
    }//end print()
  }//end Page 

class DummyPage implements Printable {
    public DummyPage() {}
  
    public int print(Graphics g,PageFormat pf,int pageIndex)
                       throws PrinterException {
       graphics = g;
       return Printable.NO_SUCH_PAGE; 
    }//end print()
  }//end DummyPage 


  /**
   * columnNr is taken from the header length, and widths are kept in thousandths of the line
   * width.
   */
  class TableToPrint {
  	public int[] columnWidth; 
    public boolean[] rightAlligned; 
    public String[] header; 
    public Vector<?> data; 
    public int columnNr; 
    public Font font; 

    public TableToPrint(Font font, String[] header, Vector<?> data,
                        int[] columnWidth,  boolean[] rightAlligned) {
      this.header = header; 
      this.data = data; 
      this.columnWidth = columnWidth; 
      this.columnNr = header.length;
      this.font = font;  
      if (columnWidth == null) 
        setDefaultColumnWidth(); 
      else { 
        // adjust da mettere in 1000 
        int totalWidth = 0; 
        // Caller widths are weights; for example, 1, 1 and 2 sum to 4 and become 250, 250 and 500.
        // Integer division can leave the total a little under 1000.
        for (int i = 0; i < columnNr; i++) 
          totalWidth += this.columnWidth[i];  
        for (int i = 0; i < columnNr; i++)
          this.columnWidth[i] = (this.columnWidth[i] * 1000) /totalWidth;
      } 

      if (rightAlligned == null) 
        setDefaultRightAlligned(); 
      else 
        this.rightAlligned = rightAlligned; 
    }//end tableToPrint

    private void setDefaultColumnWidth() { 
      // For example, three columns get 333 each, a total of 999.
      int cw = 1000 / columnNr; 
      columnWidth = new int[columnNr]; 
      for (int i = 0; i <  columnNr; i++) 
        columnWidth[i] = cw; 
    }// setDefaultColumnWidth() 

    private void setDefaultRightAlligned() {
      rightAlligned = new boolean[columnNr]; 
      for (int i = 0; i < columnNr; i++)
        rightAlligned[i] = false; 
    }// setDefaultRightAlligned() 
  }//end TableToPrint 

  class TextToPrint {
    public String text; 
    public Font   font;

    public TextToPrint(String text, Font font) {
      this.text = text; 
      this.font = font; 
    }//end TextToPrint() 
  } //end TextToPrint 

  /**
   * xPos and yPos are absolute page coordinates, and yPos is the text baseline.
   */
  class StringToPrint {
    public String theString;
    public Font font;	      
    public int xPos,yPos;			
		
    public StringToPrint(String s, Font f, int x, int y) {		
      theString = s; font=f; xPos=x; yPos=y;
    }//end StringToPrint()
  }//end StringToPrint 
  
  /**
   * Both endpoints are absolute page coordinates.
   */
  class LineToPrint {
      int x1;
      int y1;
      int x2;
      int y2;			
      public LineToPrint(int x1, int y1, int x2, int y2) {
    	  this.x1 = x1;
    	  this.y1 = y1;
    	  this.x2 = x2;
    	  this.y2 = y2;
      }//end LineToPrint()
  }// end LineToPrint
  
}//end Printer
