/*
 * Holds the application's shared colours, fonts and language code as public static fields that
 * other classes read directly. Loading the class sets defaults and then calls refresh, which reads
 * properties from a GUI.ini file. refresh replaces a default only when its keys parse to a valid
 * colour or font. The file comes from the application root path when it exists and is readable,
 * otherwise from a resource at the same relative path, which depends on the running applId.
 */
package talvalix.BQJAA000.models;

import java.awt.Color;
import java.awt.Font;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.StringTokenizer;

import talvalix.BQJAA000.utility.Stringhe;
import talvalix.utility.Context;

public class GUIParms {


	public static final Color ColoreRosso = new Color(255, 0, 0);
	public static final Color ColoreBianco  = new Color(255, 255, 255);

	/**
	 * These fields are mutable so refresh can overwrite them. txtDisabledBK and grdFont have no
	 * key in refresh and always keep their defaults.
	 */
	public static Color ApplBackground  = new Color(227,224,254);
	public static Color ApplForeground  = new Color(0, 0, 205);
	public static Font  ApplFont        = new Font("serif", Font.BOLD, 18);

	public static Color lblForeground  = new Color(150, 0, 0);
	public static Font  lblFont        = new Font("serif", Font.BOLD, 14);

	public static Color txtDisabledBK  = new Color(244, 244, 244);
	public static Color txtBkgLocked   = new Color(230, 230, 255);
	public static Color txtBackground  = new Color(255, 255, 255);
	public static Color txtForeground  = new Color(0, 0, 150);
	public static Font  txtFont        = new Font("serif", Font.BOLD, 14);

	public static Color pnlBackground  = new Color(239, 237, 254);
	public static Color pnlForeground  = new Color(0, 0, 220);
	public static Font  pnlFont        = new Font("serif", Font.BOLD, 14);

	public static Color btnBackground  = new Color(227, 224, 254);
	public static Color btnForeground  = new Color(0, 0, 130);
	public static Font  btnFont        = new Font("serif", Font.BOLD, 14);

	public static Font  grdFont        = new Font("Courier New", Font.BOLD, 14);


	public static String f24Lingua	   = "IT"; // Valorizzato: IT, SL, DE


	/**
	 * Can be called again to reload. A missing or invalid key leaves the current value as it is,
	 * so earlier settings survive. If neither file nor resource is found, nothing changes, LINGUA
	 * included.
	 */
	public static void refresh()
	{
		InputStream inputStream = null;
		File pf = null;
		pf = new File(getConfigFileName());
		if (pf.exists() && pf.canRead())
		{
			try {
				inputStream = new FileInputStream(pf);
			} catch (FileNotFoundException e) {}
		}
		else
		{
			inputStream = Context.getResourceAsStream(getRelativePathName());
		}

		if (inputStream != null)
		{
			Properties prop = new Properties();
			try {
				prop.load(inputStream);
				// The stream is nulled after closing so that the finally block does not close it a
				// second time.
				inputStream.close();
				inputStream = null;

				Color c       = null;
				Font f        = null;


				// Any Throwable from here on is caught below and stops the remaining keys from
				// being applied. Keys already applied stay in effect.
				c = getColor(prop.getProperty("APPL_BKG_COLOR"));
				if (c!=null){GUIParms.ApplBackground = c;}
				
				c = getColor(prop.getProperty("APPL_FORECOLOR"));
				if (c!=null){GUIParms.ApplForeground = c;}
				
				f = getFont(prop.getProperty("APPL_FONT_NAME"), prop.getProperty("APPL_FONT_TYPE"), prop.getProperty("APPL_FONT_SIZE"));
				if (f!=null){GUIParms.ApplFont = f;}


				f = getFont(prop.getProperty("LBL_FONT_NAME"), prop.getProperty("LBL_FONT_TYPE"), prop.getProperty("LBL_FONT_SIZE"));
				if (f!=null){GUIParms.lblFont = f;}
				
				c = getColor(prop.getProperty("LBL_FONT_COLOR"));
				if (c!=null){GUIParms.lblForeground = c;}


				f = getFont(prop.getProperty("TXT_FONT_NAME"), prop.getProperty("TXT_FONT_TYPE"), prop.getProperty("TXT_FONT_SIZE"));
				if (f!=null){GUIParms.txtFont = f;}
					
				c = getColor(prop.getProperty("TXT_FONT_COLOR"));
				if (c!=null){GUIParms.txtForeground = c;}

				c = getColor(prop.getProperty("TXT_BKG_COLOR"));
				if (c!=null){GUIParms.txtBackground = c;}

				c = getColor(prop.getProperty("LOCKED_BKG_COLOR"));
				if (c!=null){GUIParms.txtBkgLocked = c;}


				f = getFont(prop.getProperty("PNL_FONT_NAME"), prop.getProperty("PNL_FONT_TYPE"), prop.getProperty("PNL_FONT_SIZE"));
				if (f!=null){GUIParms.pnlFont = f;}
					
				c = getColor(prop.getProperty("PNL_FONT_COLOR"));
				if (c!=null){GUIParms.pnlForeground = c;}

				c = getColor(prop.getProperty("PNL_BKG_COLOR"));
				if (c!=null){GUIParms.pnlBackground = c;}


				f = getFont(prop.getProperty("BTN_FONT_NAME"), prop.getProperty("BTN_FONT_TYPE"), prop.getProperty("BTN_FONT_SIZE"));
				if (f!=null){GUIParms.btnFont = f;}
					
				c = getColor(prop.getProperty("BTN_FONT_COLOR"));
				if (c!=null){GUIParms.btnForeground = c;}

				c = getColor(prop.getProperty("BTN_BKG_COLOR"));
				if (c!=null){GUIParms.btnBackground = c;}
				
				// The value is wrapped in brackets before the search so that a fragment such as
				// "T" does not match. A missing or unlisted value falls back to IT.
				f24Lingua = prop.getProperty("LINGUA");
				if (f24Lingua==null || "[IT][SL][DE]".indexOf("[".concat(f24Lingua).concat("]"))==-1)
				{
					f24Lingua = "IT";
				}
					
			} catch (FileNotFoundException e) {e.printStackTrace();
			} catch (IOException e) {e.printStackTrace();
			} catch (Throwable e) {e.printStackTrace();
			}finally
			{
				try {if (inputStream!=null) inputStream.close();} catch (IOException e) {e.printStackTrace();}
			}
			prop = null;
		}

		pf = null;

	}

	/**
	 * Runs after the field initializers above and resets the fields to the same defaults, then
	 * loads the file. The first use of any field therefore triggers the file read.
	 */
	static
	{
		GUIParms.ApplBackground  = new Color(227,224,254);
		GUIParms.ApplForeground  = new Color(0, 0, 205);
		GUIParms.ApplFont        = new Font("serif", Font.BOLD, 18);
		GUIParms.lblForeground  = new Color(150, 0, 0);
		GUIParms.lblFont        = new Font("serif", Font.BOLD, 14);
		GUIParms.txtDisabledBK  = new Color(244, 244, 244);
		GUIParms.txtBkgLocked   = new Color(230, 230, 255);
		GUIParms.txtBackground  = new Color(255, 255, 255);
		GUIParms.txtForeground  = new Color(0, 0, 150);
		GUIParms.txtFont        = new Font("serif", Font.BOLD, 14);
		GUIParms.pnlBackground  = new Color(239, 237, 254);
		GUIParms.pnlForeground  = new Color(0, 0, 220);
		GUIParms.pnlFont        = new Font("serif", Font.BOLD, 14);
		GUIParms.btnBackground  = new Color(227, 224, 254);
		GUIParms.btnForeground  = new Color(0, 0, 130);
		GUIParms.btnFont        = new Font("serif", Font.BOLD, 14);
		GUIParms.grdFont        = new Font("Courier New", Font.BOLD, 14);	
		refresh();
	}

	/**
	 * If resolving the relative path throws, the name falls back to GUI.ini directly under the
	 * root path.
	 */
	public static String getConfigFileName(){
		try {
			return Context.getRootPath() + File.separator + getRelativePathName();
		}
		catch (Exception e) {
			return Context.getRootPath() + File.separator + "GUI.ini";
		}
	}

	/**
	 * F24OnLine and F24Interm use the F24Prog folder, and the three other listed ids use prog, so
	 * F24OnLine gives F24Prog/Resources/GUI.ini. An unlisted id keeps the empty prefix, which
	 * yields a path starting with the separator.
	 */
	private static String getRelativePathName()
	{
		String resPath = "";
		if(Context.getMainApplication().applId.equals("F24EP")){
			resPath = "prog";
		}
		if(Context.getMainApplication().applId.equals("F24OnLine")){
			resPath = "F24Prog";
		}
		if(Context.getMainApplication().applId.equals("F24Interm")){
			resPath = "F24Prog";
		}
		if(Context.getMainApplication().applId.equals("BrowserF24_AGCM")){
			resPath = "prog";
		}
		if(Context.getMainApplication().applId.equals("BrowserCSSN_RC_AUTO")){
			resPath = "prog";
		}
		return resPath+File.separator+"Resources"+File.separator+"GUI.ini";
	}
	/**
	 * Accepts exactly three comma-separated tokens, each passing Stringhe.isNumeric, such as
	 * "0,0,205". Null, empty or other shapes yield null. A component outside 0–255 makes the Color
	 * constructor throw IllegalArgumentException.
	 */
	private static Color getColor(String colore)
	{
		Color c = null;
		if (colore!=null)
		{
			if (colore.length()>0)
			{
				StringTokenizer st = new StringTokenizer(colore, ",");
				if (st.countTokens()==3)
				{
					String r = st.nextToken();
					String g = st.nextToken();
					String b = st.nextToken();
					
					if (Stringhe.isNumeric(r)&&Stringhe.isNumeric(g)&&Stringhe.isNumeric(b))
					{
						c = new Color(Integer.parseInt(r),Integer.parseInt(g),Integer.parseInt(b));
					}
				}
			}
		}
		return c;
	}
	/**
	 * Style and size must be integers, and the style uses the Font constants, so "serif", "1",
	 * "16" gives bold 16-point serif. A missing key or a parse failure returns null, and the
	 * caller then keeps its default.
	 */
	private static Font getFont(String family, String style, String size)
	{
		Font f = null;
		
		if (family!=null&&style!=null&&size!=null)
		{
			try { f = new Font(family,Integer.parseInt(style),Integer.parseInt(size));} catch (Throwable e) {}
		}
		
		return f;
	}
}
