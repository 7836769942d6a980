/*
 * A dialog that lets the user pick a file, fills a choice list with the codes found on its 'B'
 * lines, and adds one input field for each argument description that StampaDic returns for that
 * file. It then runs StampaDic and opens the resulting .wri report. Control runs from the Sfoglia
 * button to selFile, which reads the file and builds the extra widgets, and then from OK to
 * connOK, which gathers the combo choice and the text fields into a Vector, checks it with
 * StampaDic.validaArgomenti and runs StampaDic.main. The combo, the Lab and TextF arrays and the
 * OK and Annulla buttons are state that selFile creates and connOK reads. Failures are shown
 * through the modal MessageInfo dialog, whose number selects one of its fixed messages.
 */
package it.zallavo.entrate.sco.applet;

import it.zallavo.entrate.dic.common.v4.Util;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JButton;

public class StampaDicD extends Dialog implements ActionListener, WindowListener{
	private static final long serialVersionUID = -6929321892068932501L;

	/**
	 * Warning dialog that builds and shows itself from its constructor, so creating an instance is
	 * enough to display it. Being modal, it blocks the caller until OK or the close box disposes
	 * it.
	 */
	public class MessageInfo extends Dialog implements ActionListener
	{
		private static final long serialVersionUID = 1L;

		/**
		 * Indexed by the number passed to the constructor. Slot 0 is empty, 3 is the read-problem
		 * text that connOK uses when it catches an exception, and 6 is the tax-code text it uses
		 * when validation fails.
		 */
		String[] mes = {"",
				  "Lunghezza File Errata",
				  "File non trovato",
				  "File con problemi in lettura",
				  "Problemi di scrittura",
				  "Codice Fiscale non presente nei Dati Anagrafici",
				  "Codice Fiscale del Dichiarante Errato o assente",
				  "Errore nella creazione del File"};


		public MessageInfo(int s) {
			// Each message gets its own new, hidden Frame as owner instead of the main dialog's
			// frame.
			super(new Frame());
			 initialize( s);
		}


		public void initialize(int tipoMessaggio)
	    {
			  this.setTitle("Attenzione");
			  this.setLayout(new BorderLayout());
			  this.setLocation(100, 100);
			  this.setSize(280, 130);
			  this.setModal(true);
			  this.setResizable(false);

			  Panel topPane = new Panel();
			  topPane.setLayout(new BorderLayout());
			  // Empty label placed above the message as top padding.
			  Label lv =  new Label("   ");
			  Label l =  new Label(mes[tipoMessaggio]);
			  l.setAlignment(Label.CENTER);


			  topPane.add(lv, BorderLayout.NORTH);
			  topPane.add(l, BorderLayout.CENTER);


			  Panel centerPane = new Panel(new FlowLayout(FlowLayout.CENTER, 20, 20));




			  final JButton bOk= new JButton("   OK   ");
			  bOk.addActionListener(this);
			  bOk.setActionCommand("bOk");

			  centerPane.add(bOk);


			  this.add(topPane, "North");
			  this.add(centerPane, "South");

			  this.addWindowListener(new WindowAdapter()
			  {
				  @Override
				  public void windowClosing(WindowEvent e)
				  {
					  ((Dialog) e.getSource()).dispose();
				  }
			  });

			  // Called last so that layout and listeners are already in place; because the dialog
			  // is modal, this call returns only after the dialog is disposed.
			  this.setVisible(true);

	    }

		public void actionPerformed(ActionEvent e)
		{
			  if (e.getActionCommand().equals("bOk"))
			  {
				  dispose();
			  }
		}
	}



	private JButton ivjButton1 = null;
	private JButton OK = null;
	private JButton Annulla = null;
	private Panel ivjContentsPane = null;
	private java.awt.Label ivjLabel1 = null;
	private TextField ivjTextField1 = null;
	private FileDialog ivjFileDialog1 = null;
	/**
	 * Lab and TextF have four slots, one per argument description placed by selFile. TextF slot 0
	 * stays null because the first argument uses combo.
	 */
	private Label[] Lab = new Label[4];
	/**
	 * Filled with the codes read by caricaCFdaFile. Its selection becomes the first argument and
	 * also names the report file that is opened.
	 */
	private Choice combo = new Choice();
	private TextField[] TextF = new TextField[4];


/**
 * Only this constructor calls initialize; the other three produce a dialog with no contents or
 * listeners.
 */
public StampaDicD(Frame parent) {
	super(parent);
	initialize();
}
public StampaDicD(Frame parent, String title) {
		super(parent, title);
}
public StampaDicD(Frame parent, String title, boolean modal) {
	super(parent, title, modal);
}
public StampaDicD(Frame parent, boolean modal) {
		super(parent, modal);
}
/**
 * Dispatches by event source. OK and Annulla are null until selFile builds them, so before that
 * only the Sfoglia branch can match.
 */
public void actionPerformed(ActionEvent e) {
	if (e.getSource() == getButton1())
		connEtoC2(e);
	if (e.getSource() == OK)
		connOK(e);
	if (e.getSource() == Annulla)
		connAnnulla(e);
}
private void connAnnulla(ActionEvent e) {
	try {
		dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC1(WindowEvent e) {
	try {
		this.dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC2(ActionEvent e) {
	try {
		selFile();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Builds the arguments in screen order, with the combo selection first and then text fields 1
 * upward, validates them and runs StampaDic.main. On result 0 it closes the dialog and opens the
 * report named after the chosen code; a nonzero result is shown as the matching MessageInfo text.
 */
private void connOK(ActionEvent e) {
	try {
		int result;
		int y;
		Vector<String> v = new Vector<String>();
		v.addElement(combo.getSelectedItem());
		// TextF[0] is never filled, because slot 0 is the combo, so the loop starts at 1 and stops
		// at the first null slot or at the end of the array.
		for( int i=1;i < TextF.length && TextF[i] != null; i++) v.addElement(TextF[i].getText());
		Boolean b = new Boolean("false");
		Boolean.valueOf("false");
		b = StampaDic.validaArgomenti( v);
		if(b)
		{
			// The wait cursor covers the run; the catch block also restores the default cursor in
			// case the run throws.
			setCursor(new Cursor( Cursor.WAIT_CURSOR));
			result = StampaDic.main( new String[0]);
			setCursor(new Cursor( Cursor.DEFAULT_CURSOR));
			if(result == 0)
			{
				dispose();
				// The report sits next to the selected file. For C:\dati\arch.txt, y is 7 and the
				// opened path is C:\dati\ followed by the chosen code and .wri.
				y = getTextField1().getText().lastIndexOf("\\");
				if(y > 0) visualizza(getTextField1().getText().substring(0, y)+ "\\" + v.elementAt(0) + ".wri");
				// Without a backslash in the path, the report is in the folder that holds the
				// chosen file. When y is 0 neither branch runs and nothing is opened.
				if(y < 0) visualizza(new java.io.File(new java.io.File(getTextField1().getText()).getAbsoluteFile().getParentFile(), v.elementAt(0) + ".wri").getPath());
			}
			else
			{
				MessageInfo tf = new MessageInfo(result);
			}
		}
		else
		{
			MessageInfo tf = new MessageInfo(6);
		}
  		}
		catch (java.lang.Throwable ivjExc) {
			setCursor(new Cursor( Cursor.DEFAULT_CURSOR));
			System.out.println(combo);
			// Any exception from validation, the run or the viewer is reported with message 3.
			MessageInfo tf = new MessageInfo(3);
			handleException(ivjExc);
		}
}
/**
 * Creates the Sfoglia button on first use. The getters below follow the same create-once pattern
 * and use absolute bounds because the contents pane has a null layout.
 */
private JButton getButton1() {
	if (ivjButton1 == null) {
		try {
			ivjButton1 = new javax.swing.JButton();
			ivjButton1.setName("Button1");
			ivjButton1.setBounds(340, 35, 80, 25);
			ivjButton1.setText("Sfoglia");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton1;
}
private java.awt.Panel getContentsPane() {
	if (ivjContentsPane == null) {
		try {
			ivjContentsPane = new java.awt.Panel();
			ivjContentsPane.setName("ContentsPane");
			ivjContentsPane.setLayout(null);
			// These nested getContentsPane calls return the panel already stored in the field
			// rather than building another one.
			getContentsPane().add(getTextField1(), getTextField1().getName());
			getContentsPane().add(getButton1(), getButton1().getName());
			getContentsPane().add(getLabel1(), getLabel1().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjContentsPane;
}
/**
 * The chooser is owned by a fresh Frame. selFile clears this field on cancel, so the next Sfoglia
 * builds a new chooser.
 */
private FileDialog getFileDialog1() {
	if (ivjFileDialog1 == null) {
		try {
			ivjFileDialog1 = new FileDialog(new Frame());
			ivjFileDialog1.setName("FileDialog1");
			ivjFileDialog1.setLayout(null);
			addNotify();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFileDialog1;
}
private java.awt.Label getLabel1() {
	if (ivjLabel1 == null) {
		try {
			ivjLabel1 = new java.awt.Label();
			ivjLabel1.setName("Label1");
			ivjLabel1.setText("File:");
			ivjLabel1.setBounds(42, 10, 52, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel1;
}
private java.awt.TextField getTextField1() {
	if (ivjTextField1 == null) {
		try {
			ivjTextField1 = new java.awt.TextField();
			ivjTextField1.setName("TextField1");
			ivjTextField1.setBounds(42, 35, 273, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextField1;
}
/**
 * Has no body, so exceptions passed here are discarded without output.
 */
private void handleException(Throwable exception) {
}

  /**
   * Runs the command line np and waits for it. Returns the process exit code, -1111 if it cannot
   * be started, or 0 if the wait is interrupted.
   */
  public static int handleExt (String np)
  {
    boolean ex=false;
    Process p =null;
    try {
      Runtime r=Runtime.getRuntime();
      p=r.exec(np);
      ex=true;
    } catch(Exception e) {
        ex=false;
		return -1111;
    }


    if (ex)
		try {
			int exitCode = p.waitFor();
			p.destroy();
		    return exitCode;
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		return 0;
  }


	/**
	 * Registers a listener on the Sfoglia button only; OK and Annulla get theirs in selFile.
	 */
	private void initialize() {
	       this.setName("StampaDicD");
		   this.setLayout(new BorderLayout());
		   this.setSize(455,118);
           this.setTitle("Seleziona File da stampare");
           this.add(getContentsPane(), "Center");
		   this.addWindowListener(this);
		   this.getButton1().addActionListener(this);
	}
/**
 * Loads the codes from the chosen file, asks StampaDic for the argument descriptions and grows the
 * dialog by 80 plus 50 pixels per argument, adding a label and an input under it for each. For
 * example, with 2 descriptions and height 118, the new height is 80+100+118=298, labels sit at y
 * 80 and 130, and OK and Annulla sit at y 218.
 */
private void selFile() {

	// FileDialog is modal, so getFile is read only after the user has chosen or cancelled; null
	// means cancel.
	getFileDialog1().setVisible(true);
	System.out.println(getFileDialog1().getFile());
	if(getFileDialog1().getFile() != null)
	{
		setCursor(new Cursor( Cursor.WAIT_CURSOR));	
		String[] listaCF = caricaCFdaFile(getFileDialog1().getDirectory() + getFileDialog1().getFile());	
		setCursor(new Cursor( Cursor.DEFAULT_CURSOR));		
		
		System.out.println("1");
		Vector<String> v = new Vector<String>();
		System.out.println("2");
		getTextField1().setText(getFileDialog1().getDirectory() + getFileDialog1().getFile());
		System.out.println("3");
		System.out.println("Testo EntryFields :" + getTextField1().getText());
		v = StampaDic.getDescrizioneArgomenti( getTextField1().getText());
		System.out.println(v);
		if( v.size() != 0)
		{
			int y = 80;
			int lung=80+(v.size()*50)+getSize().height;
			setSize(getSize().width, lung);
			getContentsPane().setSize(getSize().width, lung);
			System.out.println(getSize().width);
			int i=0;
			for( String mioCampo : v)
			{
				Lab[i]= new Label();
				Lab[i].setName("Lab"+i);
				Lab[i].setText(mioCampo + ":");
				Lab[i].setBounds(42, y+ i*50, 273, 23);
				getContentsPane().add(Lab[i], Lab[i].getName());
				// The first argument is picked from the combo of codes found in the file; later
				// arguments are free text.
				if( i == 0)
				{
					combo.setName("combo"+i);
					combo.setBounds(42, y+25+ i*50, 273, 23);
					for (String cf : listaCF){                        
                        combo.add(cf);
					}
					getContentsPane().add(combo, combo.getName());
				}
				else
				{
					TextF[i]=new TextField();
					TextF[i].setName("TextF"+i);
					TextF[i].setBounds(42, y+25+ i*50, 273, 23);
					getContentsPane().add(TextF[i], TextF[i].getName());
				};
				i++;
			}
			OK = new javax.swing.JButton();
			OK.setName("OK");
			OK.setBounds(90, lung-80, 100, 25);
			OK.setText("OK");
			Annulla = new javax.swing.JButton();
			Annulla.setName("Annulla");
			Annulla.setBounds(240, lung-80, 100, 25);
			Annulla.setText("Annulla");
			OK.addActionListener(this);
			Annulla.addActionListener(this);
			getContentsPane().add(OK, OK.getName());
			getContentsPane().add(Annulla, Annulla.getName());
			if (v.size() == 0) OK.setEnabled(false);
			// The path field and Sfoglia are locked once the argument fields exist, so a second
			// selection cannot add another set of widgets.
			getTextField1().setEnabled(false);
			getButton1().setEnabled(false);
			this.validate();
			this.repaint();
		}
		else
		{
			// With no argument descriptions the file is refused: the message replaces the path and
			// no OK button is created.
			getTextField1().setText("Questo file non può essere visualizzato");
			this.validate();
			this.repaint();
		}
	}
	else
		ivjFileDialog1 = null;
}
	/**
	 * Collects the 16 characters after a leading 'B' on each line, trimmed, as keys of a TreeMap,
	 * so duplicates collapse and the result is sorted; lines with codes X, Y and X give [X, Y].
	 * Any exception stops the reading and returns what was gathered so far.
	 */
	private String[] caricaCFdaFile(String file){
        TreeMap<String,String> map = new TreeMap<String,String>();

        try {
            String line="";
            BufferedReader input=new BufferedReader(new FileReader(file));

            while((line=input.readLine())!=null){
                if(line.charAt(0)=='B'){
                    String cf = line.substring(1,17);
                    map.put(cf.trim(), cf.trim());
                }
            }
            input.close();
        } catch (Exception e){}

        String[] out = new String[map.size()];
        int i=0;
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            out[i++] = key;
        }

        return out;
    }

  /**
   * Opens path with a launcher chosen from the os.name property: start for Windows 95, 98 and Me,
   * cmd.exe /C start for NT, XP and other Windows names, a Finder path for classic Mac OS and open
   * for Mac OS X. Returns the launcher's exit code, -1111 if it cannot be started, or 0 if the
   * wait is interrupted.
   */
  public int visualizza(String path){
  	    boolean ex;
	    Process p = null;
	    String os;
	    String cmd = new String("");
	    String completePath = path;

	    os = System.getProperty("os.name");

	    if(( os.equalsIgnoreCase("Windows 95") ) || ( os.equalsIgnoreCase("Windows 98") ))
	    {
	      // The command ends with an opening double quote and the path gets the closing one, so
	      // the path is quoted.
	      cmd = "start \"";
	      completePath = completePath + "\"";
	    }

		else if( os.equalsIgnoreCase("Windows Me") )
	    {
	      cmd = "start \"";
	      completePath = completePath + "\"";
	    }

		else if( os.equalsIgnoreCase("Windows NT") )
	    {
	      // The quoted "Windows" is the window-title argument of start, so the quoted path that
	      // follows is taken as the file to open.
	      cmd = "cmd.exe /C start \"Windows\" \"";
	      completePath = completePath + "\"";
	    }

	    else if( os.equalsIgnoreCase("Windows XP") )
  	    {
  	      cmd = "cmd.exe /C start \"Windows\" \"";
  	      completePath = completePath + "\"";
  	    }
	    
	    else if( os.startsWith("Windows"))
	    {
	      cmd = "cmd.exe /C start \"Windows\" \"";
	      completePath = completePath + "\"";
	    }
	    
	    else if( os.equalsIgnoreCase("Mac OS") )
	    {
	      cmd = "/Macintosh%20HD/Cartella%20Sistema/Finder ";
	      // Spaces become %20 here, matching the Finder path form used above.
	      completePath = Util.replaceString(completePath, " ", "%20");
	    }

	    else if( os.equalsIgnoreCase("Mac OS X") )
	    {
	      cmd = "open ";
	    }

	    // When os.name matches none of the cases, cmd stays empty and exec runs the path itself as
	    // the command.
	    try {
	      Runtime r = Runtime.getRuntime();
	      System.out.println("Prima : " + cmd + completePath);
	      p = r.exec(cmd + completePath);
	      System.out.println("Dopo : " + cmd + completePath);
	      ex = true;
	    }
	    catch(Exception e) {
	      ex = false;
		  e.printStackTrace();
	      return -1111;
	    }

	    if((ex) && (!os.equalsIgnoreCase("Mac OS") || !os.equalsIgnoreCase("Mac OS X")))
	      try {
	        int exitCode = p.waitFor();
	        p.destroy();
	        return exitCode;
	      } catch (InterruptedException e) {
	        e.printStackTrace();
	      }

	    return 0;
  }




	public void windowActivated(WindowEvent e) {
	}
	public void windowClosed(WindowEvent e) {
	}
		/**
		 * Closing the window with its close box disposes the dialog through connEtoC1.
		 */
		public void windowClosing(WindowEvent e) {
		if(e.getSource() == this)
			connEtoC1(e);
	}
	public void windowDeactivated(WindowEvent e) {
	}
	public void windowDeiconified(WindowEvent e) {
	}
	public void windowIconified(WindowEvent e) {
	}
	public void windowOpened(WindowEvent e) {
	}
}
