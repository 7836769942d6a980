/*
 * Shows a dialog for choosing a file, lists the codes found in its B records and builds one input
 * field per argument that StampaDic.getDescrizioneArgomenti returns for that file. The Sfoglia
 * button leads to selFile, which lays out the labels, the combo, the text fields and the OK and
 * Annulla buttons. OK leads to connOK, which collects those values, checks them with
 * StampaDic.validaArgomenti, runs StampaDic.main and, on a zero result, opens a .wri file through
 * visualizza. selFile must run before connOK, because OK only exists after it. Failures are shown
 * as numbered messages through MessageInfo.
 */
package it.zallavo.entrate.dic.applet;

import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;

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

/**
 * Every component is placed with absolute bounds inside a null-layout panel, so sizes and
 * positions here are pixel values.
 */
public class StampaDicD extends Dialog
	implements ActionListener, WindowListener {
	private static final long serialVersionUID = -6929321892068932501L;
	private javax.swing.JButton browseButton = null;
	private javax.swing.JButton OK = null;
	private javax.swing.JButton Annulla = null;
	private Panel contentsPane = null;
	private Label fileLabel = null;
	private TextField pathField = null;
	private FileDialog fileDialog = null;

	/**
	 * One label per described argument, filled by selFile; four slots.
	 */
	private Label []Lab = new Label[4];

	/**
	 * Holds the codes read from the chosen file; its selection becomes the first argument.
	 */
	private Choice combo = new Choice();
	/**
	 * Slot 0 is never filled because the first argument uses the combo, so connOK starts reading
	 * at index 1.
	 */
	private TextField []TextF = new TextField[4];

	/**
	 * Modal message box whose text is chosen by an index into mes; it is shown from its own
	 * constructor.
	 */
	public class MessageInfo extends Dialog implements ActionListener {

		private static final long serialVersionUID = 1L;

		/**
		 * Index 0 is empty; callers pass either StampaDic.main's nonzero result or the fixed codes
		 * 3 and 6.
		 */
		String []mes = {
				"",
				"Lunghezza File Errata",
				"File non trovato",
				"File con problemi in lettura",
				"Problemi di scrittura",
				"Codice Fiscale non presente nei Dati Anagrafici",
				"Codice Fiscale del Dichiarante Errato o assente",
				"Errore nella creazione del File"
		};


		/**
		 * Builds and shows the dialog right away, so creating the object is enough to display it.
		 */
		public MessageInfo(int s){
			super(new Frame());

			initialize(s);

		}


		public void initialize(int tipoMessaggio){

			setTitle("Attenzione");
			setLayout(new BorderLayout());

			setLocation(100, 100);
			setSize(280, 130);
			setModal(true);
			setResizable(false);
			Panel topPane=new Panel();
			topPane.setLayout(new BorderLayout());
			Label lv = new Label("   ");
			Label l = new Label(mes[tipoMessaggio]);

			l.setAlignment(java.awt.Label.CENTER);

			topPane.add(lv, BorderLayout.NORTH);
			topPane.add(l, BorderLayout.CENTER);

			//------------- bottoni -------------------------------

			Panel centerPane=new Panel(new FlowLayout(FlowLayout.CENTER,20,20));
			JButton bOk = new JButton();
			bOk.addActionListener(this);
			bOk.setActionCommand("bOk");

			bOk.setText("   OK   ");
			centerPane.add(bOk);

			//----------------added panel--------------------------

			add(topPane, BorderLayout.NORTH);
			add(centerPane, BorderLayout.SOUTH);

			//----------------------Dismiss---------------------

			addWindowListener(new WindowAdapter()
				{
					public void windowClosing(WindowEvent e){
						((Dialog) e.getSource()).dispose(); }});

			// Because the dialog is modal, this call blocks until OK or the close box disposes it.
			setVisible(true);

		}


		public void actionPerformed(ActionEvent e){
			if (e.getActionCommand().equals("bOk")){
				dispose();
			}
		}

		}

	/**
	 * Only this constructor calls initialize; the other three leave the dialog without contents or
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
	 * OK and Annulla stay null until selFile creates them, so before that only the browse button
	 * can match.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == this.getBrowseButton())
			connEtoC2(e);
		if (e.getSource() == this.OK)
			connOK(e);
		if (e.getSource() == this.Annulla)
			connAnnulla(e);
		}

	private void connAnnulla (ActionEvent event) {
			try {
				 this.dispose();
			}
			catch (Throwable exc) {
				 this.handleException(exc);
			}
		}

	private void connEtoC1(WindowEvent event) {
			try {
				dispose();
			} catch (Throwable exc) {
				handleException(exc);
			}
		}

	private void connEtoC2 (ActionEvent event) {
			try {
				 this.selFile();
			}
			catch (Throwable exc) {
				 this.handleException(exc);
			}
		}
	/**
	 * The argument vector is ordered as shown on screen: the combo selection, then TextF[1],
	 * TextF[2] and so on.
	 */
	private void connOK (ActionEvent event) {
			try {
				Vector<String> v = new Vector<String>();
				v.addElement(combo.getSelectedItem());
				int i=1;
				// Collects the text fields starting at slot 1 and stops at the first null slot
				// or at the end of the array.
				while (i<TextF.length && TextF[i]!=null){
					v.addElement(TextF[i].getText());
					i++;
				}
				Boolean b = new Boolean("false");
				Boolean.valueOf("false");
				// A false result shows message 6 and leaves the dialog open so the user can
				// correct the values.
				b = StampaDic.validaArgomenti(v);
			if (b){

				setCursor(new Cursor(Cursor.WAIT_CURSOR));
				// The wait cursor is set around this call because it runs on the event thread and
				// blocks the dialog until it returns.
				int result = it.zallavo.entrate.dic.applet.StampaDic.main(new String[]{});
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				if (result == 0) {
					dispose();
					// Derives the output path from the chosen file's directory, e.g.
					// "C:\dati\f.txt" with code ABC gives "C:\dati\ABC.wri"; with no backslash the
					// code is appended to the whole text, and with a backslash at index 0 nothing
					// is opened.
					int y = getPathField().getText().lastIndexOf("\\");
					if (y>0) visualizza(getPathField().getText().substring(0, y) +"\\"+  v.elementAt(0)+".wri");
					if (y<0) visualizza(getPathField().getText() + "\\" + v.elementAt(0)+".wri");
				}
				else {
					// A nonzero result from StampaDic.main is used directly as the index of the
					// message text.
					new MessageInfo(result);
				}
			}
			else {
				new MessageInfo(6);
			}
		}
		catch (Throwable exc) {
			// Restores the cursor, since the exception may have come between the two cursor
			// changes above.
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			LiquidazioneLogger.error(exc.getMessage()+" "+this.combo,exc);
			new MessageInfo(3);
			this.handleException(exc);
		}
	}

	private javax.swing.JButton getBrowseButton() {
		if (browseButton == null) {
			try {
				browseButton = new javax.swing.JButton();
				browseButton.setName("Button1");
				browseButton.setBounds(340, 35, 80, 25);
				browseButton.setText("Sfoglia");
			} catch (java.lang.Throwable exc) {
				this.handleException(exc);
			}
		}
		return browseButton;
	}

	private Panel getContentsPane() {
		if (contentsPane == null) {
			try {
				contentsPane = new Panel();
				contentsPane.setName("ContentsPane");
				contentsPane.setLayout(null);
				// The nested getContentsPane calls return the panel that was just assigned, so
				// they do not recurse again.
				getContentsPane().add(this.getPathField(), this.getPathField().getName());
				getContentsPane().add(this.getBrowseButton(), this.getBrowseButton().getName());
				getContentsPane().add(this.getFileLabel(), this.getFileLabel().getName());
			} catch (java.lang.Throwable exc) {
				this.handleException(exc);
			}
		}
		return contentsPane;
	}

	private FileDialog getFileDialog() {
		if (fileDialog == null) {
			try {
				fileDialog = new FileDialog(new Frame());
				fileDialog.setName("FileDialog1");
				fileDialog.setLayout(null);
				this.addNotify();
			} catch (java.lang.Throwable exc) {
				this.handleException(exc);
			}
		}
		return fileDialog;
	}

	private Label getFileLabel() {
		if (fileLabel == null) {
			try {
				fileLabel = new Label();
				fileLabel.setName("Label1");
				fileLabel.setText("File:");
				fileLabel.setBounds(42, 10, 52, 23);
			} catch (java.lang.Throwable exc) {
				this.handleException(exc);
			}
		}
		return fileLabel;
	}

	private TextField getPathField() {
		if (pathField == null) {
			try {
				pathField = new TextField();
				pathField.setName("TextField1");
				pathField.setBounds(42, 35, 273, 23);
			} catch (java.lang.Throwable exc) {
				this.handleException(exc);
			}
		}
		return pathField;
	}

	private void handleException(java.lang.Throwable exception) {
	}

	/**
	 * Starts the command with Runtime.exec and returns its exit code after waiting; -1111 means
	 * the process could not be started and 0 means the wait was interrupted.
	 */
	public static int handleExt(String np){

		Process p = null;
		boolean ex = false;

		try {
			Runtime r = Runtime.getRuntime();
			p = r.exec(np);
			ex = true;
		} catch (Exception e) {
			ex = false;
			LiquidazioneLogger.error("Errore Runtime:" + e.getMessage());
			return -1111;
		}

		if (ex) {
			try {
				int exitCode = p.waitFor();
				p.destroy();
				return exitCode;
			} catch (InterruptedException e) {
				LiquidazioneLogger.error("Errore Runtime:" + e.getMessage());
				return 0;
			}
		} else
			return 0;
	}

	/**
	 * Builds the first small form: only the path field, the browse button and the label; the
	 * argument fields are added later by selFile.
	 */
	private void initialize() {
		setName("StampaDicD");
		setLayout(new BorderLayout());
		setSize(455, 118);
		setTitle("Seleziona File da stampare");
		add(getContentsPane(), BorderLayout.CENTER);
		addWindowListener(this);
		getBrowseButton().addActionListener(this);
	}

	/**
	 * If the user cancels, getFile returns null and fileDialog is cleared, so the next browse
	 * creates a fresh FileDialog.
	 */
	private void selFile() {

		getFileDialog().setVisible(true);
		LiquidazioneLogger.info(getFileDialog().getFile());
		if (getFileDialog().getFile() != null) {

			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			// The codes are read before the argument descriptions, so the combo can be filled
			// while the fields are created.
			String[] listaCF = caricaCFdaFile(getFileDialog().getDirectory() + getFileDialog().getFile());
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

			LiquidazioneLogger.info("1");
			Vector<String> v = new Vector<String>();
			LiquidazioneLogger.info("2");

			getPathField().setText(getFileDialog().getDirectory() + getFileDialog().getFile());
			LiquidazioneLogger.info("3");
			LiquidazioneLogger.info("Testo EntryFields :" + getPathField().getText());
			v = StampaDic.getDescrizioneArgomenti(getPathField().getText());
			// An empty description list means the file cannot be handled; the message replaces the
			// path and no fields are added.
			if (v.size() == 0) {
				getPathField().setText("Questo file non pu\u00f2 essere visualizzato");
				validate();
				repaint();
			}

			else {
				int y = 80;
				// Grows the window by 50 pixels per argument plus 80 for the buttons, e.g. three
				// arguments on the 118-pixel window give 80+150+118 = 348.
				int lung  = 80+v.size()*50+getSize().height;
				setSize(getSize().width, lung);
				getContentsPane().setSize(getSize().width, lung);

				int i = 0;
				for (String mioCampo:v){
					Lab[i]=new Label();
					Lab[i].setName("Lab"+i);
					Lab[i].setText(mioCampo+":");

					Lab[i].setBounds(42, y+i*50, 273, 23);
					getContentsPane().add(Lab[i], Lab[i].getName());
					// Only the first argument gets the combo of codes; each later one gets a free
					// text field 25 pixels below its label.
					if (i==0) {
						combo.setName("combo"+i);
						combo.setBounds(42, y+25+i*50, 273, 23);
						for (String cf:listaCF) combo.add(cf);
						getContentsPane().add(combo, combo.getName());
					}
					else {
						TextF[i]=new TextField();
						TextF[i].setName("TextF"+i);
						TextF[i].setBounds(42, y+25+i*50, 273, 23);
						getContentsPane().add(TextF[i], TextF[i].getName());
					}
					i++;
				}

				OK=new javax.swing.JButton();
				OK.setName("OK");
				// Buttons sit 80 pixels above the new bottom, e.g. at 268 for a height of 348.
				OK.setBounds(90, lung-80, 100, 25);
				OK.setText("OK");
				Annulla=new javax.swing.JButton();
				Annulla.setName("Annulla");
				Annulla.setBounds(240, lung-80, 100, 25);
				Annulla.setText("Annulla");


				OK.addActionListener(this);
				Annulla.addActionListener(this);
				getContentsPane().add(OK,OK.getName());
				getContentsPane().add(Annulla, Annulla.getName());
				if (v.size()==0) OK.setEnabled(false);
				// Path and browse are disabled so the form cannot be rebuilt over the fields
				// already added.
				getPathField().setEnabled(false);
				getBrowseButton().setEnabled(false);
				validate();
				repaint();
			}
		}else {
			fileDialog  = null;
		}
	}

	/**
	 * Returns the distinct codes from records starting with 'B', sorted, since the TreeMap orders
	 * the keys and collapses duplicates.
	 */
	private String[] caricaCFdaFile(String file){
		Map<String,String> map =  new TreeMap<String,String>();
		try (BufferedReader input =  new BufferedReader(new FileReader(file))) {
	        	String line = "";
	        	while (( line = input.readLine()) != null) {
	        		if (line.charAt(0)=='B'){
	        			// Takes the 16 characters at positions 1 to 16 and trims them; a line
	        			// shorter than 17 characters throws here.
	        			String cf = line.substring(1, 17);
	        			map.put(cf.trim(), cf.trim());
	        		}

	        	}
	       } catch (Exception e) {
	         // A read error ends the loop, but the codes collected before it are still returned.
	         LiquidazioneLogger.error("Errore nel caricamento CF da FIle : "+e.getMessage());
	       }

		//Converte la mappa in un array di stringhe
		String [] out= new String[map.size()];
		int i=0;
    	for(Map.Entry<String,String> entry : map.entrySet()) {
    	  String key = entry.getKey();
	 	  out[i++]=key;
	    }
		return out;
	}


	/**
	 * Opens the file with the platform's viewer and returns the exit code of the launched command,
	 * or -1111 if it could not be started.
	 */
	public int visualizza(String path) {

		Process p = null;
		boolean ex = false;

		String cmd = new String("");
		String completePath=path;
		String os = System.getProperty("os.name");

		// On Windows the path is wrapped in double quotes after start, so a path with spaces stays
		// one argument.
		if (os.equalsIgnoreCase("Windows 95") || os.equalsIgnoreCase("Windows 98")) {
			cmd = "start \"";
			completePath += "\"";
		} else if (os.equalsIgnoreCase("Windows Me")) {
			cmd = "start \"";
			completePath += "\"";
		} else if (os.equalsIgnoreCase("Windows NT")) {
			cmd = "cmd.exe /C start \"Windows\" \"";
			completePath += "\"";

		} else if (os.equalsIgnoreCase("Windows XP")) {
			cmd = "cmd.exe /C start \"Windows\" \"";
			completePath += "\"";
		} else if (os.startsWith("Windows")) {
			cmd = "cmd.exe /C start \"Windows\" \"";
			completePath += "\"";

		} else if (os.equalsIgnoreCase("Mac OS")) {
			// On classic Mac OS the Finder path is URL-style, so spaces in the file path become
			// %20 as well.
			cmd = "/Macintosh%20HD/Cartella%20Sistema/Finder ";
			completePath = Util.replaceString(completePath, " ", "%20");
		} else if (os.equalsIgnoreCase("Mac OS X")) {
			cmd = "open ";
		}

		// A double quote inside the path would end the quoted argument early on Windows, so such
		// paths are refused before launching.
		if (os.startsWith("Windows") && path.indexOf('"') >= 0) {
			LiquidazioneLogger.error("Percorso non valido: " + path);
			return -1111;
		}

		try {

			Runtime r = Runtime.getRuntime();
			LiquidazioneLogger.info("Prima : " + cmd + completePath);
			// On Mac OS X the array form passes the path as one argument, so no quoting is needed;
			// on a system not listed above cmd stays empty and the path itself is run.
			if (os.equalsIgnoreCase("Mac OS X"))
				p = r.exec(new String[] {"open", completePath});
			else
				p = r.exec(cmd + completePath);
			LiquidazioneLogger.info("Dopo : " + cmd + completePath);
			ex = true;
		} catch (Exception e) {
			ex = false;
			LiquidazioneLogger.error("Errore Runtime:" + e.getMessage());
			return -1111;
		}

		if (ex && (!os.equalsIgnoreCase("Mac OS") || !os.equalsIgnoreCase("Mac OS X"))) {
			try {
				int exitCode = p.waitFor();
				p.destroy();
				return exitCode;
			} catch (InterruptedException e) {
				LiquidazioneLogger.error("Errore Runtime:" + e.getMessage());
				return 0;
			}
		} else
			return 0;
	}

    /**
     * Invoked when a window has been activated.
     */
    public void windowActivated(WindowEvent e) {}

    /**
     * Invoked when a window has been closed.
     */
    public void windowClosed(WindowEvent e) {}

    /**
     * Invoked when a window is in the process of being closed.
     */
    public void windowClosing(WindowEvent e) {
		// Closing this dialog's window disposes it; closing events from other windows are ignored.
		if (e.getSource() == this)
			connEtoC1(e);
	}

    /**
     * Invoked when a window has been deactivated.
     */
    public void windowDeactivated(WindowEvent e) {}

    /**
     * Invoked when a window has been de-iconified.
     */
    public void windowDeiconified(WindowEvent e) {}

    /**
     * Invoked when a window has been iconified.
     */
    public void windowIconified(WindowEvent e) {}

    /**
     * Invoked when a window has been opened.
     */
    public void windowOpened(WindowEvent e) {}

}
