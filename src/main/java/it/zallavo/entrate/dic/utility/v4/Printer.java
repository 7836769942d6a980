/*
 * Lays out text blocks and tables as pages of positioned strings and lines, then sends them to the
 * system printer through java.awt.print. The constructor runs a one-page dummy job whose Printable
 * only stores the Graphics it receives, so later layout has a context for font metrics. Callers
 * set a font, then add items with setText, appendText or appendTable; each item keeps the font
 * that was current when it was added. print() turns the item list into a Book: getPages walks the
 * items in order and passes one shared current page and a running baseline offset through
 * printText and printTable. Those methods start a new page whenever the offset reaches the
 * printable height.
 */
package it.zallavo.entrate.dic.utility.v4;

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

public class Printer
  {
  PrinterJob pj;
  PageFormat pf;
  Font       font;
  /**
   * Metrics of the font most recently set on graphics; splitString measures with it, so each
   * layout method refreshes it before wrapping.
   */
  FontMetrics fm;
  /**
   * Set by DummyPage during the constructor's print call and null until then.
   */
  Graphics  graphics;
  Vector<Object>    itemsToPrint = new Vector<Object>();

  public Printer()
    {
    pj = PrinterJob.getPrinterJob();
    pf = pj.defaultPage();
    // The book's one page only records the Graphics it is given, so printing it fills the graphics
    // field that every later layout step needs for font metrics.
    Book dummyBook = new Book();
    dummyBook.append(new DummyPage(), new PageFormat());
    pj.setPageable(dummyBook);
    try
      {
      pj.print();
      }
    catch (PrinterException pe)
      {
      pe.printStackTrace();
      }
    }

  public void print()
    {
    try
      {
      // Layout runs on each call, so items added after an earlier print are included; the job
      // prints only if the user confirms the dialog.
      pj.setPageable(getPages());
      if (pj.printDialog())
        {
        pj.print();
        }
      }
    catch (PrinterException pe)
      {
      pe.printStackTrace();
      }
    }

  public void setFont(Font font)
    {
    // Affects only items added after this call, since each item stores the font it was created
    // with.
    this.font = font;
    }

  public void setText(String text)
    {
    // Starts a new list and drops any text or tables added before.
    itemsToPrint = new Vector<Object>();
    itemsToPrint.add(new TextToPrint(text,font));
    }

  public void appendText(String text)
    {
    itemsToPrint.add(new TextToPrint(text,font));
    }

  public void appendTable(String[] header, Vector<?> data)
    {
    // Null widths give equal columns and null alignment leaves every column left aligned; see
    // TableToPrint.
    itemsToPrint.add(new TableToPrint(font,header,data,null,null));
    }

  public void appendTable(String[] header, Vector<?> data, int[] columnWidth)
    {
    itemsToPrint.add(new TableToPrint(font,header,data,columnWidth,null));
    }

  public void appendTable(String[] header, Vector<?> data, boolean[] rightAlligned)
    {
    itemsToPrint.add(new TableToPrint(font,header,data,null,rightAlligned));
    }

  public void appendTable(String[] header, Vector<?> data, int[] columnWidth, boolean[] rightAlligned)
    {
    itemsToPrint.add(new TableToPrint(font,header,data,columnWidth,rightAlligned));
    }

  private Book getPages()
    {
    Book book = new Book();
    Vector<Object> currentPage = new Vector<Object>();
    // Layout works relative to the imageable area; getImageableX/Y are added when each string or
    // line is stored.
    int yLimit = (int)pf.getImageableHeight();
    int xLimit = (int)pf.getImageableWidth();
    // Baseline offset of the next row from the top of the imageable area; 0 means nothing has been
    // placed on the current page yet.
    int currY = 0;

    for (int i=0;i<itemsToPrint.size();i++)
      {
      if (itemsToPrint.elementAt(i) instanceof TableToPrint)
        {
        TableToPrint table = (TableToPrint)itemsToPrint.elementAt(i);
        currY = printTable(table,book,currentPage,currY,xLimit,yLimit);
        }
      else
        {
        TextToPrint text = (TextToPrint)itemsToPrint.elementAt(i);
        currY = printText(text,book,currentPage,currY,xLimit,yLimit);
        }
      }

    // The last, partly filled page is added only here, because the layout methods append only
    // pages that overflowed.
    if (currentPage.size() > 0) book.append(new Page(currentPage),pf);

    return book;
    }

  private int printText (TextToPrint text, Book book,Vector<Object> currentPage,int currY,int xLimit,int yLimit)
    {
    graphics.setFont(text.font);
    // Refreshes fm so splitString measures with this text's font.
    fm = graphics.getFontMetrics();
    int rowHeight = fm.getHeight();
      
    // Strings are drawn at their baseline, so the first row on a page sits one row height down.
    if (currY == 0) currY = rowHeight; 
    // Returning the delimiters lets the loop tell line ends from blank lines.
    StringTokenizer st = new StringTokenizer(text.text,"\n",true);
    boolean emptyRow = true;
    while (st.hasMoreTokens())
      {
      String currentRow = st.nextToken();
      Vector<Object> clone = (Vector<Object>)currentPage.clone();
      // emptyRow is true at the start and after a newline that closed a text line. Such a newline
      // adds no height, because the text rows already advanced currY; a newline seen while
      // emptyRow is true adds a blank row. For "a\n\nb" this gives row a, one blank row, then row
      // b.
      if (currentRow.equals("\n"))
        {
        if (emptyRow)
          {
          currY += rowHeight;
          if (currY >= yLimit)
            {
            // Each page gets its own copy because currentPage is cleared and reused for the next
            // page.
            book.append(new Page(clone),pf);
            currentPage.removeAllElements();
            currY = rowHeight;
            }
          }
        else emptyRow = true;
        }
      else
        {
        emptyRow = false;
        // Each source line is wrapped to the printable width into one or more rows.
        Enumeration<String> rows = splitString(currentRow,xLimit).elements();
        while (rows.hasMoreElements())
          {
          currentPage.add(new StringToPrint(rows.nextElement(),text.font,(int)pf.getImageableX(), (int)pf.getImageableY()+currY));
          currY += rowHeight;
          if (currY >= yLimit)
            {
            book.append(new Page((Vector<Object>)currentPage.clone()),pf);
            currentPage.removeAllElements();
            currY = rowHeight;
            }
          }
        }
      }
      
    return currY;
    }

  private int printTable (TableToPrint table,Book book,Vector<Object> currentPage,int currY,int xLimit, int yLimit)
    {
    // Header rows use a bold variant of the table font and are measured through graphics, so
    // wrapping and row height match that font.
    Font boldFont = new Font(table.font.getName(),Font.BOLD,table.font.getSize()); 
    graphics.setFont(boldFont);
    fm = graphics.getFontMetrics();
    int rowHeight = fm.getHeight();

    if (currY == 0) currY = rowHeight;

    int columnWidth[] = table.columnWidth.clone();
    // Widths are stored in thousandths of the total width. For example, {250,750} with xLimit 500
    // becomes {125,375}. This rescales a copy, so table.columnWidth keeps its thousandths.
    for (int i=0;i<table.columnNr;i++) columnWidth[i] = columnWidth[i]*xLimit/1000;

    // Each column starts one point after the sum of the widths before it, so {125,375} gives
    // positions {1,126}. Positions use the full widths, before the 2-point reduction below.
    int columnPos[] = new int[table.columnNr];
    for (int i=0;i<table.columnNr;i++)
      {
      columnPos[i] = 1;
      for (int j=0;j<i;j++) columnPos[i] += columnWidth[j];
      }

    // Text is wrapped to 2 less than the column width so it stays clear of the separator lines.
    for (int i=0;i<table.columnNr;i++) columnWidth[i] -= 2;

    // cell[j] holds the wrapped lines of column j; the row is as tall as the column with the most
    // lines.
    Vector[] cell = new Vector[table.columnNr];
    int maxCellHeight = 0;
    for (int i=0;i<table.columnNr;i++)
      {
      cell[i] = splitString(table.header[i],columnWidth[i]);
      maxCellHeight = maxCellHeight > cell[i].size() ? maxCellHeight : cell[i].size();
      }

    // Top rule of the header at currY - rowHeight + 3, which is just above the row's text because
    // currY is the baseline.
    currentPage.add(new LineToPrint((int)pf.getImageableX(),(int)pf.getImageableY()+currY-rowHeight+3,(int)pf.getImageableX()+xLimit,(int)pf.getImageableY()+currY-rowHeight+3));

    for (int i=0;i<maxCellHeight;i++)
      {
      for (int j=0;j<table.columnNr;j++)
        {
        if (cell[j].size() > i) currentPage.add(new StringToPrint((String)cell[j].elementAt(i),boldFont, (int)pf.getImageableX()+columnPos[j], (int)pf.getImageableY()+currY));
        // Left separator of each column, one point left of its text, running from the row's top to
        // 3 points below the baseline.
        currentPage.add(new LineToPrint((int)pf.getImageableX()+columnPos[j]-1,(int)pf.getImageableY()+currY-rowHeight+3,(int)pf.getImageableX()+columnPos[j]-1,(int)pf.getImageableY()+currY+3));
        }
      // Right border at the full printable width.
      currentPage.add(new LineToPrint((int)pf.getImageableX()+xLimit,(int)pf.getImageableY()+currY-rowHeight+3,(int)pf.getImageableX()+xLimit,(int)pf.getImageableY()+currY+3));
      currY += rowHeight;
      // Page breaks fall between wrapped lines, so one table row can be split across pages.
      if (currY >= yLimit)
        {
        book.append(new Page((Vector)currentPage.clone()),pf);
        currentPage.removeAllElements();
        currY = rowHeight;
        }
      }

    // Data rows switch back to the plain table font, and fm must follow so that wrapping and right
    // alignment measure in that font.
    graphics.setFont(table.font);
    fm = graphics.getFontMetrics();
    rowHeight = fm.getHeight();

    
    for (int i=0;i<table.data.size();i++)
      {
      currentPage.add(new LineToPrint((int)pf.getImageableX(),(int)pf.getImageableY()+currY-rowHeight+3,(int)pf.getImageableX()+xLimit,(int)pf.getImageableY()+currY-rowHeight+3));

      cell = new Vector[table.columnNr];
      maxCellHeight = 0;
      // Each data element must be a String array with at least as many entries as the header.
      String[] row = (String[])table.data.elementAt(i);
      for (int j=0;j<table.columnNr;j++)
        {
        cell[j] = splitString(row[j],columnWidth[j]);
        maxCellHeight = maxCellHeight > cell[j].size() ? maxCellHeight : cell[j].size();
        }

      for (int j=0;j<maxCellHeight;j++)
        {
        for (int k=0;k<table.columnNr;k++)
          {
          if (cell[k].size() > j) 
            {
            // Right-aligned text ends at the column's reduced width. With position 126, width 373
            // and a 40-point string, it starts at 126+373-40 = 459 past the imageable X.
            if (table.rightAlligned[k])
              currentPage.add(new StringToPrint((String)cell[k].elementAt(j),table.font, (int)pf.getImageableX()+columnPos[k]+columnWidth[k]-fm.stringWidth((String)cell[k].elementAt(j)), (int)pf.getImageableY()+currY));
            else
              currentPage.add(new StringToPrint((String)cell[k].elementAt(j),table.font, (int)pf.getImageableX()+columnPos[k], (int)pf.getImageableY()+currY));
            }            currentPage.add(new LineToPrint((int)pf.getImageableX()+columnPos[k]-1,(int)pf.getImageableY()+currY-rowHeight+3, (int)pf.getImageableX()+columnPos[k]-1,(int)pf.getImageableY()+currY+3));
          }
        currentPage.add(new LineToPrint((int)pf.getImageableX()+xLimit,(int)pf.getImageableY()+currY-rowHeight+3,(int)pf.getImageableX()+xLimit,(int)pf.getImageableY()+currY+3));
        currY += rowHeight;
        if (currY >= yLimit)
          {
          book.append(new Page((Vector)currentPage.clone()),pf);
          currentPage.removeAllElements();
          currY = rowHeight;
          }
        }
      }

    // Closing rule under the last row.
    currentPage.add(new LineToPrint((int)pf.getImageableX(),(int)pf.getImageableY()+currY-rowHeight+3, (int)pf.getImageableX()+xLimit,(int)pf.getImageableY()+currY-rowHeight+3));

    return currY;
    }

  private Vector<String> splitString(String stringToSplit, int maxWidth)
    {
    Vector<String> result = new Vector<String>();
    
    // A string that fits, including the empty string, comes back as one entry, so an empty cell
    // still takes one line.
    if (maxWidth >= fm.stringWidth(stringToSplit))
      {
      result.add(stringToSplit);
      return result;
      }
      
    // Otherwise words are packed greedily, and each packed row keeps a trailing space after its
    // last word.
    StringTokenizer st = new StringTokenizer(stringToSplit," ");
    
    String row = "";
    while (st.hasMoreTokens())
      {
      String word = st.nextToken();
      if (maxWidth > fm.stringWidth(row+word))
        row += word+" ";
      else
        {
        if (!row.equals(""))
          {
          result.add(row);
          row = word+" ";
          }
        }
        
      // A word wider than the limit on its own is broken character by character into chunks that
      // each fit.
      if (maxWidth < fm.stringWidth(word))
        {
        char[] chars = word.toCharArray();
        row = "";
        for (int i=0;i<chars.length;i++)
          {
          if (maxWidth > fm.stringWidth(row+chars[i]))
            row += chars[i];
          else
            {
            result.add(row);
            row = ""+chars[i]; 
            }  
          }
        }      
      }
    // Keeps the unfinished last row.
    if (!row.equals("")) result.add(row);
    
    return result;
    }

  /**
   * One printed page: strings and lines already in page coordinates, drawn in the order they were
   * added.
   */
  class Page implements Printable 
    {
    private Vector<Object> text;

    public Page(Vector<Object> text)
      {
      this.text = text;
      }

    public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException 
      {
      g.setColor(Color.black);

      // Entries that are not StringToPrint are cast to LineToPrint.
      for (int i=0;i<text.size();i++)
        {
        if (text.elementAt(i) instanceof StringToPrint)
          {
          StringToPrint currentString = (StringToPrint)text.elementAt(i);
          g.setFont(currentString.font);
          g.drawString(currentString.theString, currentString.xPos, currentString.yPos);
          }  
        else
          {
          LineToPrint currentLine = (LineToPrint)text.elementAt(i);
          g.drawLine(currentLine.x1,currentLine.y1,currentLine.x2,currentLine.y2);
          }  
        }

      // Book asks each page's Printable to draw only that page, so PAGE_EXISTS is returned
      // whatever the index.
      return Printable.PAGE_EXISTS;
      }
    }

  class DummyPage implements Printable 
    {
    public DummyPage()
      {
      }

    // Only captures a Graphics context for font metrics; prints nothing
    public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException 
      {
      graphics = g;
      return Printable.NO_SUCH_PAGE;
      }
    }

  /**
   * One table to lay out, with column widths kept as thousandths of the printable width.
   */
  class TableToPrint
    {
    public int[]     columnWidth;
    public boolean[] rightAlligned;
    public String[]  header;
    public Vector<?>        data;
    public int       columnNr;
    public Font      font;
    
    
    public TableToPrint (Font font, String[] header, Vector<?> data, int[] columnWidth, boolean[] rightAlligned) 
      {
      this.header = header;
      this.data = data;
      this.columnWidth = columnWidth;
      // The header length sets the column count, so header must not be null, and widths, alignment
      // and each data row need at least that many entries.
      this.columnNr = header.length;
      this.font = font;
      if (columnWidth == null)
        setDefaultColumnWidth();
      else
        {
        // Given widths are scaled to thousandths of their sum, so {1,3} becomes {250,750}; integer
        // division can leave the total just under 1000. The caller's array is stored rather than
        // copied, so it is rescaled in place, and widths that sum to zero throw
        // ArithmeticException.
        int totalWidth = 0;
        for (int i=0;i<columnNr;i++) totalWidth += this.columnWidth[i];
        for (int i=0;i<columnNr;i++) this.columnWidth[i] = this.columnWidth[i]*1000/totalWidth;
        }
      if (rightAlligned == null)
        setDefaultRightAlligned();
      else
        this.rightAlligned = rightAlligned;
      }

    private void setDefaultColumnWidth()
      {
      // Equal shares: 3 columns get 333 each. An empty header would divide by zero here.
      int cw = 1000/columnNr;
      columnWidth = new int[columnNr];
      for (int i=0;i<columnNr;i++) columnWidth[i] = cw; 
      }

    private void setDefaultRightAlligned()
      {
      rightAlligned = new boolean[columnNr];
      for (int i=0;i<columnNr;i++) rightAlligned[i] = false;
      }
    
    }

  /**
   * A block of text that may contain newlines, with the font that was current when it was added.
   */
  class TextToPrint
    {
    public String  text;    
    public Font    font;    

    public TextToPrint (String text, Font font) 
      {
      this.text = text;
      this.font = font;
      }
    }

  /**
   * One line of text with its font and the baseline position where Page draws it.
   */
  class StringToPrint
    {
    public String  theString;    
    public Font    font;    
    public int     xPos;    
    public int     yPos;    

    public StringToPrint (String s, Font f, int x, int y) 
      {
      theString = s;
      font      = f;
      xPos      = x;
      yPos      = y;
      }
    }

  /**
   * A straight rule from (x1,y1) to (x2,y2) in page coordinates.
   */
  class LineToPrint
    {
    int x1;
    int y1;
    int x2;
    int y2;

    public LineToPrint (int x1, int y1,int x2,int y2) 
      {
      this.x1 = x1;
      this.y1 = y1;
      this.x2 = x2;
      this.y2 = y2;
      }
    }
  }
