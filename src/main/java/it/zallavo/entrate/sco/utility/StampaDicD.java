/*
 * Shows a dialog where the user picks a file with the Sfoglia button. selFile then asks
 * StampaDic.getDescrizioneArgomenti for that file's argument descriptions and adds one label and
 * text field per argument, plus OK and Annulla buttons. connOK collects the typed values, checks
 * them with StampaDic.validaArgomenti and, if they pass, runs StampaDic.main. On code 0 it closes
 * the dialog and opens the resulting .wri file through visualizza; otherwise the nested
 * MessageInfo, a small modal notice built from a fixed message table, shows the text for the code.
 */
package it.zallavo.entrate.sco.utility;

import it.zallavo.entrate.sco.generale2012.Util;

import java.awt.BorderLayout;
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
import java.util.Vector;

import javax.swing.JButton;

public class StampaDicD extends Dialog implements ActionListener, WindowListener {
	private static final long serialVersionUID = -6929321892068932501L;
	private JButton ivjButton1 = null;
	private JButton OK = null;
	private JButton Annulla = null;
	private Panel ivjContentsPane = null;
	private Label ivjLabel1 = null;
	private TextField ivjTextField1 = null;
	
	private FileDialog ivjFileDialog1 = null;
	/**
	 * Rows created by selFile, one per argument; with four slots at most four argument rows fit,
	 * and connOK reads fields up to the first empty slot.
	 */
	private Label Lab[] = new Label[4];
	private TextField TextF[] = new TextField[4];

	
/**
 * Modal notice showing mes[tipoMessaggio]; it closes on its OK button or the window close button.
 */
public class MessageInfo extends Dialog implements ActionListener{
	private static final long serialVersionUID = 1L;
	/**
	 * Indexed by the code given to the constructor, so only 0 to 7 are valid; connOK passes
	 * StampaDic.main's nonzero result directly, and 6 for arguments that fail validation.
	 */
	String[] mes = { "",                                         //0
			         "Lunghezza File Errata",                    //1
			         "File non trovato",                         //2
			         "File con problemi in lettura",             //3
			         "Problemi di scrittura",                    //4
			         "Codice Fiscale non presente nei Dati Anagrafici",    //5
			         "Codice Fiscale del Dichiarante Errato o assente",    //6
			         "Errore nella creazione del File"           //7
			       };

	public MessageInfo(int tipoMessaggio){
		 super(new Frame());
		 initialize(tipoMessaggio);
	 }
	
	public void initialize (int tipoMessaggio){
		 setTitle("Attenzione");
		 setLayout(new BorderLayout());
		 setLocation(100,100);
		 setSize(280,130);
		 setModal(true);
		 setResizable(false);
		 Panel topPane = new Panel();
		 topPane.setLayout(new BorderLayout());
		 Label lv = new Label("   ");
		 Label l = new Label(mes[tipoMessaggio]);
		 l.setAlignment(Label.CENTER);
		 topPane.add(lv,BorderLayout.NORTH);
		 topPane.add(l,BorderLayout.CENTER);
		 Panel centerPane = new Panel(new FlowLayout(FlowLayout.CENTER,20,20));
		 JButton bOk = new JButton("   OK   ");
		 bOk.addActionListener(this);
		 bOk.setActionCommand("bOk");
		 centerPane.add(bOk);
		 this.add(topPane,BorderLayout.NORTH);
		 this.add(centerPane,BorderLayout.SOUTH);	   
    	 this.addWindowListener(
    			 	new WindowAdapter() {
						public void windowClosing(WindowEvent e) {
							((Dialog)e.getSource()).dispose();
						}
					}
		 ); 
		 // Because the dialog is modal, this call blocks the creating code until the notice is
		 // closed.
		 this.setVisible(true);
	 }

	public void actionPerformed(ActionEvent e) {
		if (e.getActionCommand().equals("bOk")){
			this.dispose();
		}
	}
}


	/**
	 * StampaDicD constructor comment.
	 * @param owner java.awt.Frame
	 */
	public StampaDicD(Frame owner) {
		// Builds the file field, Sfoglia button and label, and registers the window and Sfoglia
		// listeners.
		super(owner);
		initialize();
	}
	/**
	 * StampaDicD constructor comment.
	 * @param owner java.awt.Frame
	 * @param title java.lang.String
	 */
	public StampaDicD(Frame owner, String title) {
		super(owner, title);
	}
	/**
	 * StampaDicD constructor comment.
	 * @param owner java.awt.Frame
	 * @param title java.lang.String
	 * @param modal boolean
	 */
	public StampaDicD(Frame owner, String title, boolean modal) {
		super(owner, title, modal);
	}
	/**
	 * StampaDicD constructor comment.
	 * @param owner java.awt.Frame
	 * @param modal boolean
	 */
	public StampaDicD(Frame owner, boolean modal) {
		super(owner, modal);
	}

	/**
	 * OK and Annulla are null until selFile creates them, so before that only the Sfoglia check
	 * can match.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == getButton1()) 
			connEtoC2(e);
		if (e.getSource() == OK) 
			connOK(e);
		if (e.getSource() == Annulla) 
			connAnnulla(e);
	}
	/**
	 * connAnnulla:  (Annulla.action.actionPerformed(java.awt.event.ActionEvent) --> StampaDicD.dispose())
	 * @param arg1 java.awt.event.ActionEvent
	 */
	private void connAnnulla(ActionEvent arg1) {
		try {
			this.dispose();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}	
	/**
	 * connEtoC1:  (StampaDicD.window.windowClosing(java.awt.event.WindowEvent) --> StampaDicD.dispose())
	 * @param arg1 java.awt.event.WindowEvent
	 */
	private void connEtoC1(WindowEvent arg1) {
		try {
			this.dispose();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC2:  (Button1.action.actionPerformed(java.awt.event.ActionEvent) --> StampaDicD.selFile())
	 * @param arg1 java.awt.event.ActionEvent
	 */
	private void connEtoC2(ActionEvent arg1) {
		try {
			selFile();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connOK:  (OK.action.actionPerformed(java.awt.event.ActionEvent) --> stampa e visualizzazione del file)
	 * @param arg1 java.awt.event.ActionEvent
	 */
	private void connOK(ActionEvent arg1) {
	  // Values are collected in field order, so index 0 is the first argument, which also names
	  // the output file.
	  try {
		  Vector<String>v = new Vector<String>();
		  // Stops at the first empty slot or at the end of the array.
		  for (int i=0; i < TextF.length && TextF[i] != null; i++) {
	            v.addElement(TextF[i].getText());
		  }
		  Boolean b = new Boolean("false");
		  b = StampaDic.validaArgomenti(v);
		  if (b){
			  // The wait cursor is shown only while StampaDic.main runs; if anything throws,
			  // handleException restores the default cursor.
			  Cursor statoMouse = new Cursor(Cursor.WAIT_CURSOR);
			  this.setCursor(statoMouse);
			  String[] s = new String[0];
			  int result;
			  // Called with an empty array; a result of 0 opens the output, and any other value
			  // selects a MessageInfo text.
			  result = StampaDic.main(s);
			  statoMouse = new Cursor(Cursor.DEFAULT_CURSOR);
			  this.setCursor(statoMouse);
			  if (result == 0){
				  // The dialog is closed before the viewer is started.
				  this.dispose();
				  
      			  // The output folder is taken from the chosen file's path, split at the last
      			  // path separator; the file name comes from the first argument. For example
      			  // C:\d\in.txt with first value ABC gives C:\d\ABC.wri.
      			  int y = Math.max(getTextField1().getText().lastIndexOf("\\"),
      					  getTextField1().getText().lastIndexOf("/"));
				  visualizza(getTextField1().getText().substring(0,y+1)+v.elementAt(0)+".wri");
				  return;
			  } else {
			  	new MessageInfo(result);
			  	return;
			  }
		  } else {
			new MessageInfo(6);
		    return;
		  } 
	  } catch (Throwable ivjExc) {
	 	  System.out.println(TextF[0]);
		  handleException(ivjExc);
	  }
	} 
	/**
	 * Return the Button1 property value.
	 * @return JButton
	 */
	private JButton getButton1() {
		if (ivjButton1 == null) {
			try {
				ivjButton1 = new JButton();
				ivjButton1.setName("Button1");
				ivjButton1.setBounds(340, 35, 80, 25);
				ivjButton1.setText("Sfoglia");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButton1;
	}
	/**
	 * Return the ContentsPane property value.
	 * @return Panel
	 */
	private Panel getContentsPane() {
		if (ivjContentsPane == null) {
			try {
				ivjContentsPane = new Panel();
				ivjContentsPane.setName("ContentsPane");
				ivjContentsPane.setLayout(null);
				getContentsPane().add(getTextField1(), getTextField1().getName());
				getContentsPane().add(getButton1(), getButton1().getName());
				getContentsPane().add(getLabel1(), getLabel1().getName());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjContentsPane;
	}
	/**
	 * Return the FileDialog1 property value.
	 * @return FileDialog
	 */
	private FileDialog getFileDialog1() {
		if (ivjFileDialog1 == null) {
			try {
				ivjFileDialog1 = new FileDialog(new java.awt.Frame());
				ivjFileDialog1.setName("FileDialog1");
				ivjFileDialog1.setLayout(null);
				addNotify();
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjFileDialog1;
	}
	/**
	 * Return the Label1 property value.
	 * @return Label
	 */
	private Label getLabel1() {
		if (ivjLabel1 == null) {
			try {
				ivjLabel1 = new Label();
				ivjLabel1.setName("Label1");
				ivjLabel1.setText("File:");
				ivjLabel1.setBounds(42, 10, 52, 23);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel1;
	}
	/**
	 * Return the TextField1 property value.
	 * @return TextField
	 */
	private TextField getTextField1() {
		if (ivjTextField1 == null) {
			try {
				ivjTextField1 = new TextField();
				ivjTextField1.setName("TextField1");
				ivjTextField1.setBounds(42, 35, 273, 23);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTextField1;
	}

	private void handleException(Throwable exception) {
		exception.printStackTrace();
		this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
	/**
	 * Runs np as a command, waits for it and returns its exit code; it returns -1111 if the
	 * command cannot be started and 0 if the wait is interrupted.
	 */
	public static int handleExt(String np) {
		Process p = null;
		boolean ex = false;
		try {
			Runtime r = Runtime.getRuntime();
			p = r.exec(np);
			ex = true;
		} catch (Exception e) {
			ex = false;
			return -1111;
		}
		if (ex) {
			try {
				int exitCode = p.waitFor();
				p.destroy();
				return exitCode;
			} catch (InterruptedException e) {
				e.printStackTrace();
				return 0;
			}
		}
		return 0;
	}
	/**
	 * Initialize the class.
	 */
	private void initialize() {
		setName("StampaDicD");
		setLayout(new BorderLayout());
		setSize(455, 118);
		setTitle("Seleziona File da stampare");
		add(getContentsPane(), "Center");

		this.addWindowListener(this);
		getButton1().addActionListener(this);

	}
	/**
	 * Selects the file and adds a label and text field for each of its arguments.
	 */
	private void selFile() {
		// FileDialog1 uses the default load mode; setVisible blocks until the user picks a file or
		// cancels, and a null file name means cancel.
		getFileDialog1().setVisible(true);
		System.out.println(getFileDialog1().getFile());
		if (getFileDialog1().getFile() != null) {
			System.out.println("1");
			Vector<String> v = new Vector<String>();
			System.out.println("2");
			this.getTextField1().setText(getFileDialog1().getDirectory()+
					                     getFileDialog1().getFile());
			System.out.println("3");
			System.out.println("Testo EntryFields :"+getTextField1().getText());
			v = StampaDic.getDescrizioneArgomenti(getTextField1().getText());
			System.out.println(v);
			if (v.size() != 0){
				// Each argument row takes 50 pixels below a start of 80, and the dialog grows by
				// the rows plus 80. For two arguments and the initial height 118, lung is 80 + 100
				// + 118 = 298, labels sit at 80 and 130, fields at 105 and 155, and OK and Annulla
				// at 218.
				int y = 80;
				int lung = y + (v.size() * 50) + (getSize()).height;
				this.setSize(getSize().width,lung);
				this.getContentsPane().setSize(getSize().width,lung);
				
				System.out.println(getSize().width);
				int i = 0;
				for (String mioCampo : v){
					 Lab[i] = new Label(); 
				     Lab[i].setName("Lab" + i);
				     Lab[i].setText(mioCampo + ":");
				     Lab[i].setBounds(42, y +    i*50, 273, 23);
				     getContentsPane().add(Lab[i],Lab[i].getName());
				     TextF[i] = new TextField();
				     TextF[i].setName("TextF" + i);
				     TextF[i].setBounds(42, y + 25 + i*50, 273, 23);
				     getContentsPane().add(TextF[i], TextF[i].getName());
				     i++;
				    }
				     // OK and Annulla are placed 80 pixels above the new bottom edge.
				     OK = new JButton();
				     OK.setName("OK");
				     OK.setBounds(90, lung - 80, 100, 25);
		 			 OK.setText("OK");
			 		 Annulla = new JButton();
			 		 Annulla.setName("Annulla");
			 		 Annulla.setBounds(240, lung - 80, 100, 25);
			 		 Annulla.setText("Annulla");
			 		 OK.addActionListener(this);
			 		 Annulla.addActionListener(this);
		 			getContentsPane().add(OK,OK.getName());
		 			getContentsPane().add(Annulla,Annulla.getName());
		 			if (v.size() == 0)
		 				OK.setEnabled(false);
		 			// Disabling the path field and Sfoglia prevents a second selection, which
		 			// would add another set of rows into the same slots.
		 			this.getTextField1().setEnabled(false);
		 			this.getButton1().setEnabled(false);
		 			this.validate();
		 			this.repaint();
		 			return;
			 
			} else{
				// With no argument descriptions, the field shows a notice in place of the path and
				// no rows or buttons are added.
				this.getTextField1().setText("Questo file non può essere visualizzato");
				this.validate();
				this.repaint();
			}
				
		}else
			ivjFileDialog1 = null;
	}
	/**
	 * Opens path with the desktop viewer by building a shell command from os.name. Windows 95, 98
	 * and Me use start; any other Windows name uses cmd.exe /C start with a window title, so
	 * C:\d\ABC.wri becomes cmd.exe /C start "Windows" "C:\d\ABC.wri". Mac OS X uses open, classic
	 * Mac OS uses the Finder with spaces written as %20, and any other system runs the path itself
	 * as the command. Returns the exit code, -1111 if the command cannot be started, or 0 when
	 * interrupted.
	 */
	public int visualizza(String path) {
		String os = System.getProperty("os.name");
		String cmd = new String("");
		String completePath = path;
		int result;
		Process p = null;
		boolean ex = false;

		if (os.equalsIgnoreCase("Windows 95") || os.equalsIgnoreCase("Windows 98")) {
			cmd = "start \"";
			completePath += "\"";
		} else if (os.equalsIgnoreCase("Windows Me")) {
			cmd = "start \"";
			completePath += "\"";
		} else if (os.equalsIgnoreCase("Windows NT")) {
			cmd = "cmd.exe /C start \"Windows\" \"";
			completePath += "\"";
		} else if (os.equalsIgnoreCase("Windows XP")){
			cmd = "cmd.exe /C start \"Windows\" \"";
			completePath += "\"";
		} else if (os.startsWith("Windows")) {
			cmd = "cmd.exe /C start \"Windows\" \"";
			completePath += "\"";
		} else if (os.equalsIgnoreCase("Mac OS")) {
			cmd = "/Macintosh%20HD/Cartella%20Sistema/Finder ";
			completePath = Util.replaceString(completePath, " ", "%20");
		} else if (os.equalsIgnoreCase("Mac OS X")) {
			cmd = "open ";
		}

		try {
			Runtime r = Runtime.getRuntime();
			System.out.println("Prima : " + cmd + completePath);
			p = r.exec(cmd + completePath);
			System.out.println("Dopo : " + cmd + completePath);
			ex = true;
		} catch (Exception e) {
			ex = false;
			e.printStackTrace();
			return -1111;
		}
		if (ex && (!os.equalsIgnoreCase("Mac OS") || !os.equalsIgnoreCase("Mac OS X"))) {
			try {
				int exitCode = p.waitFor();
				p.destroy();
				result = exitCode;
			} catch (InterruptedException e) {
				e.printStackTrace();
				result = 0;
			}
		} else {
			result = 0;
		}
		return result;
	}

	public void windowActivated(WindowEvent e) {
	}

	public void windowClosed(WindowEvent e) {
	}

	/**
	 * Only closing events from this dialog itself dispose it; MessageInfo handles its own closing.
	 */
	public void windowClosing(WindowEvent e) {
		if (e.getSource() == this)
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
