/*
 * Builds the window for checking an input file. The user picks a file with a dialog or drops one,
 * the path goes into nomeFileInput, and control passes to the subclass's parteControllo, whose
 * return code actionPerformed turns into a message in dialogMes. Alongside the main window, the
 * constructor builds three modal dialogs whose buttons write the shared fields flagMulti and
 * flagDiagnostico. execute opens a path or URL with a Windows start command chosen from the OS
 * name and version, and a set of reflection helpers call static methods on classes resolved by
 * name. The constructor must store args before initPDCM runs, and initPDCM must run before the
 * checkbox that depends on pDCM is enabled.
 */
package it.zallavo.entrate.sfe.main.v2;

import it.zallavo.entrate.sco.applet.LightProgressBar;
import it.zallavo.entrate.sco.applet.StampaDicD;
import it.zallavo.entrate.dic.common.v4.Information;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.dic.logging.v4.LiquidazioneLogger;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.IOException;
import java.lang.reflect.Method;

import javax.swing.JFrame;

/**
 * Subclasses supply parteControllo, visualizza, aggiornaGauge and the Runnable run method that
 * parteGauge's threads execute. This object is the listener for every button, window and mouse
 * event wired in the constructor.
 */
public abstract class FrameAControlliXml extends JFrame implements ActionListener, ItemListener, MouseListener, WindowListener, Runnable{

	private static final long serialVersionUID = 8128995946038509287L;
	
	/**
	 * A value of 1 enables checkAncheDCM; it is set only by initPDCM, from the paramControlli
	 * resource or from the command line.
	 */
	protected  int pDCM = 0;
	
	/**
	 * Runs np as an external command and waits for it. Returns the exit code, -1111 when the
	 * command cannot be started, and 0 if the wait is interrupted, so 0 alone does not prove
	 * success.
	 */
	public int handleExt(String np){
		java.lang.Process p = null;
		boolean ex = false;
		try{
			Runtime r = Runtime.getRuntime();
			// Runtime.exec(String) splits the command on whitespace without shell parsing.
			p= r.exec(np);
			ex = true;
		}
		catch(Exception e){
			ex =  false;
			return -1111;
		}
		if (ex){
			int exitCode;
			try {
				exitCode = p.waitFor();
				p.destroy();
				return exitCode;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

		}
		return 0;
		
	}
	
	protected String[] args;
	/**
	 * The resource entry "dcm" equal to "1" wins. Otherwise the option is on only for exactly one
	 * argument equal to "1": args {"1"} gives 1, args {"1","x"} gives 0. args must be non-null
	 * here when the resource value is not "1", because its length is read.
	 */
	protected void initPDCM(){
		UtilizzaRisorsa p = new UtilizzaRisorsa("paramControlli");
		if(p.getDescrizione("dcm").equals("1"))
			pDCM = 1;
		else
		{
			boolean parametro1 = args.length==1 && args[0].equals("1");
			pDCM = parametro1?1:0;
		}
	}
	
	//System 
	protected static final String OS = System.getProperty("os.name");
	protected static final String OS_VER = System.getProperty("os.version");
	
	protected String ANNO;

	protected Button bChiudi;
	protected Button bControlla;
	protected Button bFornSi;
	protected Button bFornNo;
	protected Button bDiagnostici;
	protected Button bVisualizzatore;
	protected Button bNoteDiVersione;

	
	protected Button bChiudiMes;
	
	protected CheckboxGroup checkGroup = new CheckboxGroup();
	protected Checkbox checkSoloControllo;
	protected Checkbox checkAncheDCM;
	
	protected CheckboxGroup checkGroupDiagn = new CheckboxGroup();
	protected Checkbox check1;
	protected Checkbox check2;
	protected Checkbox check3;
	
	
	
	protected Dialog dialogForn;
	protected Dialog dialogMes;
	protected Dialog dialogDiagn;
	
	protected FileDialog fileDialogInput;
	protected FileDialog fileDialogDgn;
	protected FileDialog fileDialogOutput;
	
	protected String titolo = "";
	
	/**
	 * Diagnostic level "1", "2" or "3" chosen in dialogDiagn; it stays "" until bOKDiagn is
	 * pressed.
	 */
	protected String flagDiagnostico = "";
	
	protected Button bOKDiagn;
	
	
	protected TextArea tArea;
	protected Label statusBar;
	
	//  Gauge
	protected Thread control = null;
	protected Thread barra = null;
	protected Label labelPercentuale;
	protected Label labelDescControlli;
	protected Panel pannello;
	protected LightProgressBar gauge;
	/**
	 * Written through the synchronized setThread; parteGauge sets it to 1 before starting the
	 * control thread.
	 */
	protected int parmThread = 0;
	
	protected String descrizioneMain = "";
	/**
	 * Checks nomeFileInput. actionPerformed has texts for 14, 16 and 24, and any positive code
	 * opens the error dialog.
	 */
	protected abstract int parteControllo() throws Exception;
	protected abstract int visualizza(String percorso,String flDiagn);
	
	/**
	 * Appended to the version-notes document name in actionPerformed; when empty, the name carries
	 * no code.
	 */
	protected String codFornitura  = "";
	/**
	 * Set by bFornSi (true) or bFornNo (false) in dialogForn.
	 */
	protected boolean flagMulti = false;
	/**
	 * True when the file came from a drop and false when it was chosen in fileDialogInput; it is
	 * set just before each parteControllo call.
	 */
	protected boolean modalitaDrop  = false;
	
	protected FrameAControlliXml self;
	

	
	protected final String jswPath = "http://jws.telrelio.it/jws/";
	
	/**
	 * initPDCM reads this.args, so args is stored first, and pDCM must be known before
	 * checkAncheDCM is enabled below.
	 */
	public FrameAControlliXml (String[] args){	
		
		ANNO=Information.ANNO_CORRENTE;
		this.args = args;
		
		initPDCM();
		
		
		gauge = new LightProgressBar();
		statusBar = new Label("Selezionare Modello",Label.CENTER);
		labelPercentuale = new Label();
		pannello= new Panel();
		labelDescControlli =  new Label();
		this.add(labelPercentuale);
		tArea  = new TextArea();
		this.setName(titolo);
		this.setTitle(titolo);
		this.setLayout(new BorderLayout());
		this.setLocation(100, 100);
		this.setSize(530,230);
		pannello.setLayout(new BorderLayout());
		this.add(pannello,"Center");
	
		Panel top 		= new Panel();
		Panel cen 		= new Panel();
		Panel bottom 	= new Panel();
		
		top.setLayout(new BorderLayout());
		cen.setLayout(new BorderLayout());
		bottom.setLayout(new FlowLayout(FlowLayout.CENTER,10,10));
		
		
		pannello.add(top,"North");
		pannello.add(cen,"Center");
		pannello.add(bottom,"South");
	
		this.labelDescControlli.setBackground(Color.lightGray);
		
		top.add(new Label("Modello in fase di controllo"),"North");
		top.add(this.labelDescControlli,"Center");
		
		checkSoloControllo = new Checkbox();
		checkSoloControllo.setName("checkSoloControllo");
		checkSoloControllo.setBounds(28, 91, 143, 23);
		checkSoloControllo.setLabel("Solo controllo");
		checkAncheDCM=new Checkbox();
		checkAncheDCM.setName("checkAncheDCM");
		checkAncheDCM.setBounds(28,117,429,23);
		checkAncheDCM.setLabel("Controllo e creazione del file contenente i soli documenti conformi");
		// Enabled only when pDCM is 1; otherwise "Solo controllo", preselected below, is the only
		// option that can be chosen.
		checkAncheDCM.setEnabled(pDCM==1);

		
		// Sharing one CheckboxGroup turns the two options into mutually exclusive radio buttons.
		checkSoloControllo.setCheckboxGroup(checkGroup);
		checkAncheDCM.setCheckboxGroup(checkGroup);
		
		checkSoloControllo.setState(true);
		
		Panel boxPanel=new Panel();
		boxPanel.setLayout(new GridLayout(2, 1));
		boxPanel.add(checkSoloControllo);
		boxPanel.add(checkAncheDCM);
		cen.add(boxPanel,"North");
		
		
		//************GAUGE BAR*************
		gauge.setName("BarIndicator");
		GridBagConstraints gbc = new GridBagConstraints();
		
		Panel panGauge = new Panel(); // # java.awt.Panel!
		panGauge.setName("ContentsPane");
		panGauge.setLayout(new GridBagLayout());
		gbc.gridx = 1; gbc.gridy = 1;
		gbc.gridwidth = 1; gbc.gridheight = 1; gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.weightx = 1.0; gbc.weighty = 0.0;
		gbc.insets =  new Insets(0, 5, 0, 5);
		panGauge.add(gauge, gbc);
		
		cen.add(panGauge,"Center");
		cen.add(statusBar,"South");
		
		//bottoni
		
		bControlla 	= new Button("Controlla");
		bVisualizzatore = new Button("Visualizzatore");
		
		bDiagnostici 	 = new Button("Diagnostici");
		bNoteDiVersione  = new Button("Note Ver.");
		bChiudi 	= new Button("Chiudi");
		

		bControlla.setEnabled(true);
		bottom.add(bControlla);
		bottom.add(bVisualizzatore);
		bottom.add(bDiagnostici);
		bottom.add(bNoteDiVersione);
		bottom.add(bChiudi);
		
		//****************************** FIle dialog ***********************************/
		
		fileDialogInput = new FileDialog(new Frame());
		fileDialogInput.setName("fileDialogInput");
		fileDialogInput.setLayout(null);
		
		
		fileDialogDgn = new FileDialog(new Frame());
		fileDialogDgn.setName("fileDialogInput");
		fileDialogDgn.setLayout(null);
		fileDialogDgn.setMode(FileDialog.SAVE);
		fileDialogDgn.setTitle("Nome del File Diagnostico");
		
		fileDialogOutput = new FileDialog(new Frame());
		fileDialogOutput.setName("fileDialogOutput");
		fileDialogOutput.setLayout(null);
		fileDialogOutput.setMode(FileDialog.SAVE);
		fileDialogOutput.setTitle("Nome del File Output");
		
		
		
		// Modal, so setVisible(true) blocks until bFornSi or bFornNo sets flagMulti and disposes
		// it.
		dialogForn = new Dialog(new Frame());
		dialogForn.setName("DialogForn");
		dialogForn.setTitle("Domanda");
		dialogForn.setLayout(new BorderLayout());
		dialogForn.setLocation(100,100);
		dialogForn.setSize(200,100);
		dialogForn.setModal(true);
		dialogForn.setResizable(false);
		
		Panel topPane = new Panel();
		
		topPane.setName("ContentsPane");
		topPane.setLayout(new BorderLayout());
		Label l = new Label("La Fornitura è su più File?");
		l.setAlignment(Label.CENTER);
		topPane.add(l,"Center");
		Panel centerPane= new Panel(new FlowLayout(FlowLayout.CENTER,20,20));
		bFornSi = new Button("   Si   ");
		bFornNo= new Button("   No   ");
		centerPane.add(bFornSi);
		centerPane.add(bFornNo);
		dialogForn.add(topPane,"North");
		dialogForn.add(centerPane,"South");
		
		dialogMes  = new Dialog(new Frame());
		dialogMes.setName("Dialog3");
		dialogMes.setBounds(100, 100, 460, 270);
		dialogMes.setTitle("Fine");
		dialogMes.setModal(true);
		dialogMes.setLayout(null);
		dialogMes.setResizable(false);
				
		bChiudiMes = new Button();
		bChiudiMes.setName("Button5");
		bChiudiMes.setBounds(160, 205, 125, 30);
		bChiudiMes.setLabel("Chiudi");
		dialogMes.add(bChiudiMes, bChiudiMes.getName());
		
		// This replaces the TextArea created earlier in the constructor. From here on, tArea is
		// the one inside dialogMes, which actionPerformed and execute fill before showing the
		// dialog.
		tArea = new TextArea();
		tArea.setName("TextArea1");
		tArea.setBounds(5,40, 455, 150);
		tArea.setEditable(false);
		dialogMes.add(tArea, tArea.getName());
		
		//**************************************** dialog diagnostici
		
		dialogDiagn = new Dialog(new Frame());
		dialogDiagn.setName("dialogDiagn");
		dialogDiagn.setTitle("Selezionare un Livello di Diagnostici");
		dialogDiagn.setBounds(100, 100, 500, 200);
		dialogDiagn.setModal(true);
		dialogDiagn.setLayout(null);
		dialogDiagn.setResizable(false);
				
		check1 = new Checkbox();
		check1.setName("check1");
		check1.setBounds(5, 30, 390, 25);
		check1.setLabel("Elenco dei diagnostici Totali relativi alle dichiarazioni ");
		
		
		check2 = new Checkbox();
		check2.setName("check2");
		check2.setBounds(5, 55, 450, 25);
		check2.setLabel("Elenco dei diagnostici relativi alle dichiarazioni escluse dall'assistenza fiscale");
		
		
		check3 = new Checkbox();
		check3.setName("check3");
		check3.setBounds(5, 80, 390, 25);
		check3.setLabel("Elenco dei diagnostici relativi alle sole dichiarazioni scartate");
		
	
		// One group over the three levels keeps exactly one selected, with check1 as the default.
		check1.setCheckboxGroup(checkGroupDiagn);
		check2.setCheckboxGroup(checkGroupDiagn);
		check3.setCheckboxGroup(checkGroupDiagn);
		
		check1.setState(true);
	
		dialogDiagn.add(check1);
		dialogDiagn.add(check2);
		dialogDiagn.add(check3);
		
	
		bOKDiagn = new Button();
		bOKDiagn.setName("bOKDiagn");
		bOKDiagn.setBounds(188, 130, 125, 30);
		bOKDiagn.setLabel("OK");
		dialogDiagn.add(bOKDiagn, bOKDiagn.getName());
		
		// DropListner feeds a dropped path into the same parteControllo path that the Controlla
		// button uses.
		this.setDropTarget(new DropTarget(self, new DropListner()));
		
		// Mouse listeners only drive the status-bar hints; the dialog buttons need action
		// listeners alone.
		this.addWindowListener(this);
		bControlla.addMouseListener(this);
		bControlla.addActionListener(this);
		
		bFornNo.addActionListener(this);
		bFornSi.addActionListener(this);
		bVisualizzatore.addMouseListener(this);
		bVisualizzatore.addActionListener(this);
		bChiudi.addMouseListener(this);
		bChiudi.addActionListener(this);
		bNoteDiVersione.addMouseListener(this);
		bNoteDiVersione.addActionListener(this);
		bDiagnostici.addMouseListener(this);
		bDiagnostici.addActionListener(this);
		bOKDiagn.addActionListener(this);
		bChiudiMes.addActionListener(this);
	
	}
	
	
	@Override
	public void actionPerformed(ActionEvent e){
		
		if (e.getSource()==bChiudi) {
			this.dispose();
			// Ends the JVM after disposing the frame, exactly as windowClosing does.
			System.exit(0);
		}
		if (e.getSource()==bChiudiMes){
			dialogMes.dispose();
		}
		if (e.getSource() == bControlla) {
			int rc = eseguiControllo();
			// A return of 0, which includes a cancelled file dialog, shows nothing. A positive
			// code other than 14, 16 or 24 opens the dialog with whatever text tArea already
			// holds.
			if (rc > 0){
				dialogMes.setTitle("Errore!");
				if (rc == 14) 
					tArea.setText("Il file selezionato non può essere controllato");
				if (rc == 16) 
					tArea.setText("Il file selezionato non è una fornitura.");
				if (rc == 24) 
					tArea.setText("Eccezione interna.");
				dialogMes.setVisible(true);
			}
		}
	
		
		if (e.getSource()==bFornSi){
			flagMulti = true;
			dialogForn.dispose();
		}
		
		if (e.getSource()==bFornNo){
			flagMulti = false;
			dialogForn.dispose();
		}
	
		if (e.getSource() == bOKDiagn)	{
			
			// The group allows one checked box, so exactly one assignment takes effect.
			if (check1.getState())	flagDiagnostico = "1";
			if (check2.getState()) 	flagDiagnostico = "2";
			if (check3.getState()) 	flagDiagnostico = "3";
			dialogDiagn.dispose();
		}
		
		if (e.getSource() == bVisualizzatore){
			StampaDicD pVisualizzatore= new StampaDicD(this);
			pVisualizzatore.setVisible(true);			
		}
		
		
		
		if (e.getSource() == bDiagnostici) {
			// The modal dialog blocks here; getFile() is null on cancel. visualizza receives level
			// "0", not flagDiagnostico.
			fileDialogInput.setVisible(true);
			if (fileDialogInput.getFile() != null){
				visualizza(fileDialogInput.getDirectory()+fileDialogInput.getFile(),"0");
			}
		}
		
		if (e.getSource() == bNoteDiVersione) {
			// Builds the address from jswPath, the current year, the fixed base name and
			// codFornitura; with an empty codFornitura the name ends in "NoteDiVersione.pdf".
			execute(jswPath+"dichiarazioni/"+Information.ANNO_CORRENTE+"/pdf/"+ "NoteDiVersione" + codFornitura +".pdf");
		}
		
	}	

	protected String getNomeNoteVer()
	{
		return "NoteDiVersione";
	}
	
	
	public abstract void aggiornaGauge(String testo);
	
	/**
	 * Returns 16 when the start command exits non-zero, and 0 otherwise. An unrecognised OS also
	 * returns 0, after showing the dialog.
	 */
	protected int execute(String path){
		int scelta = 0;	
		// Takes the major version from os.version: "6.1" has its dot at index 1 and gives 6, and
		// "10.0" gives 10. A value with no dot is parsed whole, and a non-numeric part makes
		// parseInt throw NumberFormatException.
		int point_ver = OS_VER.indexOf('.');
		int os_numver = 0;

		if (point_ver>=0) os_numver = Integer.parseInt(OS_VER.substring(0,point_ver));
		else os_numver = Integer.parseInt(OS_VER);

		// I nomi di file e gli URL non contengono doppi apici: il percorso viene racchiuso tra apici
		path = path.replace("\"", "");

		// The names are tested in order and a later match overwrites scelta. For example, "Windows
		// 7" with version "6.1" fails every exact name but passes the final test, giving 3. A
		// non-Windows name leaves scelta at 0 and the path unquoted.
		if (OS.equals("Windows 95"))  {
			path = "\""+path+"\"";
			scelta = 1;
		}
		if (OS.equals("Windows 98"))  {
			path = "\""+path+"\"";
			scelta = 2;
		}
		if (OS.equals("Windows Me"))  {
			path = "\""+path+"\"";
			scelta = 2;
		}
		if (OS.equals("Windows NT"))  {
			path = "\""+path+"\"";
			scelta = 3;
		}
		if (OS.equals("Windows 2000")){
			path = "\""+path+"\"";
			scelta = 3;
		}
		if (OS.equals("Windows XP")) {
			path = "\""+path+"\"";
			scelta = 3;
		}
		if (OS.startsWith("Windows") && os_numver >= 6) {
			path = "\""+path+"\"";
			scelta = 3;
		}
		
		LiquidazioneLogger.info(OS);
		LiquidazioneLogger.info(OS_VER);
		LiquidazioneLogger.info(path);
		
		statusBar.setText("Scrittura Diagnostici in Corso ... ");
		
		switch (scelta){
			case 1 : {	
				if (handleExt("start " + path)!=0){
					tArea.setText("Esecuzione Terminata correttamente il file visualizzabile è: \n"+path);
					dialogMes.setVisible(true);
					 
					LiquidazioneLogger.info("errore");
					return 16;
				}
		} break;
			case 2 : {	
				if (handleExt("start " + path)!=0){
					tArea.setText("Esecuzione Terminata correttamente il file visualizzabile è: \n"+path);
					dialogMes.setVisible(true);
					LiquidazioneLogger.info("errore");
					return 16;
				}
		} break;
			case 3 : {	
				// start treats its first quoted argument as a window title, so "Visualizza" goes
				// first to keep the quoted path from being read as the title.
				if (handleExt("cmd.exe /C start \"Visualizza\" "+path)!=0){
					tArea.setText("Esecuzione Terminata correttamente il file visualizzabile è: \n"+path);
					dialogMes.setVisible(true);
					LiquidazioneLogger.info("errore");
					return 16;
				}
		} break;
			// Reached when scelta is still 0, meaning no Windows name matched; nothing is
			// launched.
			default  : {
				tArea.setText("Esecuzione Terminata correttamente il file visualizzabile è: \n"+path);
				dialogMes.setVisible(true);
				LiquidazioneLogger.info("Sistema non trovato");
				}
		}
		return 0;
	}
	/**
	 * Metodo per l'invocazione via Reflection di un metodo statico con parametro String[]
	 * @param classe  Nome della classe da caricare
	 * @param metodo  Nome del metodo da invocare
	 * @param param   Argomenti passati al metodo invocato
	 */
	public void invokeClassWithParamArrStr(String classe, String metodo,Object[] param){
		
		try {
			Class<?> mainClass = Class.forName("it.zallavo.entrate.sfe.main."+classe);
			Method met = mainClass.getMethod(metodo,new Class[]{String[].class});
			met.invoke(mainClass,param );
		} catch (Exception e) {
			LiquidazioneLogger.error("Classe: " + classe + " non trovata. Descrizione non esiste.",e);
		}   
	}
	
	
	public void invokeClassWithParamInt(String classe, String metodo, Object[] param){
		
		try {
			// The prefix is Main's package cut at its first ".v": a package a.b.v2 gives "a.b.". A
			// package with no ".v" makes substring(0, -1) throw, and the catch below logs it.
			String pkg=Main.class.getPackage().getName()+".";
			pkg=pkg.substring(0,pkg.indexOf(".v"))+".";
			Class<?> mainClass = Class.forName(pkg + classe);
			// getMethod matches parameter types exactly, so the target must take Integer, not int.
			Method met = mainClass.getMethod(metodo,new Class[]{java.lang.Integer.class});
			met.invoke(mainClass,param );
		} catch (Exception e) {
			LiquidazioneLogger.error("Classe: " + classe + " non trovata. Descrizione non esiste.",e);
		}   
	}
	
	
	 /**
	  * Returns 0 on any failure, so a method that truly returns 0 cannot be told apart from an
	  * error.
	  */
	 public int getStaticIntDaClass(String classe,String metodo){
	        try{
	            String pkg=Main.class.getPackage().getName()+".";
	            pkg=pkg.substring(0,pkg.indexOf(".v"))+".";
	            Class<?> mainClass = Class.forName(pkg+classe);
	            Method met = mainClass.getMethod(metodo,new Class[0]);
	            // The result must be an Integer; a null or a value of another type fails inside
	            // the try and yields 0.
	            return  ((Integer)met.invoke(mainClass,new Object[]{})).intValue();
	        } catch (Exception e) {
	        LiquidazioneLogger.error("Classe: " + classe + " non trovata. Descrizione non esiste.");
	        }   
	        return 0;
	    }
	
    /**
     * Unlike the helpers above, the prefix is computed outside the try. A Main package without
     * ".v" therefore throws StringIndexOutOfBoundsException to the caller, while lookup and invoke
     * failures return "".
     */
    public String getStaticStringDaClass(String classe,String metodo){
        String pkg=Main.class.getPackage().getName();
        pkg=pkg.substring(0,pkg.indexOf(".v"))+".";
        String className = pkg+classe;
        try {
            Class<?> mainClass = Class.forName(className);
            Method met = mainClass.getMethod(metodo,new Class[0]);
            return (String)met.invoke(mainClass,new Object[]{});
        } catch (Exception e) {
    		LiquidazioneLogger.error("Classe: " + className + " non è stata trovata. Descrizione non esiste.");
        }   
        return "";
    }

	/**
	 * Inserts a space after the 35th character: a 40-character description becomes its first 35
	 * characters, a space and its last 5. A description shorter than 35 characters, the ""
	 * returned on lookup failure, or the StringIndexOutOfBoundsException from a Main package
	 * without ".v" all reach the catch and yield "".
	 */
	protected String insertDescrModello( String nameClass){
		try	{
			return 	getStaticStringDaClass(nameClass,"descrizione").substring(0,35) + " "+getStaticStringDaClass(nameClass,"descrizione").substring(35);
		} catch(java.lang.IndexOutOfBoundsException ex)	{
			LiquidazioneLogger.error("No descrizione "+nameClass);
			return "";
		}
	}
	
	protected String ricercaNomeSuXML(char[] modC){
		String testaXml = new String(modC);
		String tag = "CodiceFornitura=\"";
		// indexOf gives -1 when the attribute is missing, which leaves pos at one less than the
		// tag length; the test below catches that case.
		int pos = testaXml.indexOf(tag)+tag.length();
		// Without the tag the name is "M" alone, which names no control class.
		if (pos < tag.length()) return "M";
		// Takes the five characters after the opening quote: CodiceFornitura="ABCDE" gives
		// "MABCDE". If fewer than five characters follow, substring throws
		// StringIndexOutOfBoundsException to the caller.
		return "M"+testaXml.substring(pos,pos + 5);	
	}
	
	public void itemStateChanged(ItemEvent e){
		//no-op
	}
	
	@Override
	public void mouseClicked(MouseEvent e) {
		//no-op
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		// Shows a hint in the status bar for the button under the pointer.
		if (e.getSource()== bControlla){		
			statusBar.setText("Avvia il Controllo del Modello selezionato ");
		}
		if (e.getSource()== bVisualizzatore ){  
			statusBar.setText("Visualizza i campi nella dichiarazione ");
		}
		if (e.getSource()== bChiudi ){
			statusBar.setText("Chiude il Programma ");
		}
		if (e.getSource()== bDiagnostici ){
			statusBar.setText("Visualizza il Diagnostico ");
		}
		
		if (e.getSource()== bNoteDiVersione ){
			statusBar.setText("Documento con le Note di Versione");
		}
		
		
	}
	@Override
	public void mouseExited(MouseEvent e) {
		// Restores a blank status line when the pointer leaves any of the five hinted buttons.
		if (e.getSource()== bControlla || e.getSource()== bVisualizzatore ||  e.getSource()== bChiudi ||
			e.getSource()== bDiagnostici ||  e.getSource()== bNoteDiVersione ){
			statusBar.setText(" ");
		}
		
	}
	
	@Override
	public void mousePressed(MouseEvent e) {

		//no-op
	}
	@Override
	public void mouseReleased(MouseEvent e) {
		//no-op
		
	}
	public void windowActivated(WindowEvent e) {
		//no-op			
	}
	public void windowClosed(WindowEvent e) {
		//no-op		
	}
	
	/**
	 * Closing the main window disposes it and ends the JVM, exactly as the Chiudi button does.
	 */
	public void windowClosing(WindowEvent e){
		if (e.getSource()== this) {
			this.dispose();
			System.exit(0);			
		}
	}
	public void windowDeactivated(WindowEvent e) {
		//no-op
		
	}
	public void windowDeiconified(WindowEvent e) {
		//no-op 
		
	}
	public void windowIconified(WindowEvent e) {
		//no-op
		
	}
	public void windowOpened(WindowEvent e) {
		//no-op
		
	}
	
	/**
	 * Only drop does any work, and the drop is accepted there rather than in dragEnter or
	 * dragOver.
	 */
	public class DropListner implements DropTargetListener {
		
		public void dragEnter(DropTargetDragEvent dtde){
			//no-op
		}
		public void dragExit(DropTargetEvent dte){
			//no-op
			
		}
		public void dragOver(DropTargetDragEvent dtde){
			//no-op
		}
		public void dropActionChanged(DropTargetDragEvent dtde){ 
			//no-op
			
		}
		public void drop(DropTargetDropEvent dtde){ 
			Transferable obj = dtde.getTransferable();
			DataFlavor[] data = obj.getTransferDataFlavors();
			for(int i = 0; i < data.length; i++ )
			{
				// Only the Java file-list flavour is handled; other flavours are skipped without
				// rejecting the drop.
				if( data[i].isFlavorJavaFileListType() )
				{
					
					dtde.acceptDrop( DnDConstants.ACTION_COPY_OR_MOVE);
						
					try { 
						
						Object list = (Object) obj.getTransferData (data[i]);
						// Relies on the list's toString form "[a, b]": the brackets are removed,
						// the rest is split on commas, and the count decides between one file and
						// several. An empty list yields one empty entry, because splitting ""
						// returns a single element.
						String[] listaFile = list.toString().replace("[", "").replaceAll("]", "").split(",");
						if (listaFile.length <= 1){
							for (int j = 0 ; j < listaFile.length ; j++) {  
								try {
									// parteControllo reads nomeFileInput and modalitaDrop, so both
									// are set first. Its return code is not shown to the user
									// here, and exceptions only reach the stack trace.
									nomeFileInput = listaFile[j].trim();
									modalitaDrop = true;
									parteControllo();
									
								} catch (Exception e) {
									e.printStackTrace();
								}
								
							}	
						}
						else
							labelDescControlli.setText("Non si possono rilasciare più di un file.");
					
						LiquidazioneLogger.info(list.toString());
						
					} catch (UnsupportedFlavorException  e )  { 
						e. printStackTrace(); 
					} catch  (IOException e )  { 
						e. printStackTrace(); 
					}
				}
				
			}
		}
	}


	protected String nomeFileInput = "";
	/**
	 * Returns 0 when the dialog is cancelled, parteControllo's code otherwise, and 24 for any
	 * Throwable, which actionPerformed reports as "Eccezione interna.".
	 */
	protected int eseguiControllo(){
		
		try {
				fileDialogInput.setVisible(true);
				if (fileDialogInput.getFile() == null) return 0; 
				nomeFileInput = fileDialogInput.getDirectory() + fileDialogInput.getFile();
				modalitaDrop = false;
				return parteControllo();
				
			} catch (java.lang.Throwable ivjExc)	{
				return 24;
			}
		}
	
	/**
	 * Disables Controlla and Diagnostici, and nothing here enables them again. Both threads run
	 * this object's run method, but only control is started here, after parmThread is set to 1.
	 */
	public void parteGauge(){
			this.bControlla.setEnabled(false);
			this.bDiagnostici.setEnabled(false);

			control = new Thread(this);
			control.setPriority(Thread.MIN_PRIORITY);
			barra = new Thread(this);
			barra.setPriority(Thread.MIN_PRIORITY +1);
			setThread(1);
			control.start();
	}
	
	/**
	 * Writes under this frame's monitor, so readers that synchronize on the same object see the
	 * latest value.
	 */
	protected synchronized void setThread(int i) {
		parmThread = i;			
	}

}
