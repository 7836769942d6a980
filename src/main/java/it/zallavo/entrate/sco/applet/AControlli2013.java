/*
 * Builds the main window of a desktop checker for 2013 declaration supplies. The user picks or
 * drops one input file, and subclasses do the real work: parteControllo runs the check, visualizza
 * shows diagnostics, and run is the thread body. Per-model classes in the sibling main package are
 * reached only by reflection, by short class name, for their descriptions, progress percentage and
 * status text. parteGauge starts a control thread on this object, and while parmThread is 2,
 * aggiornaGauge polls the class chosen from descrizioneMain to drive the gauge and status bar.
 * Answers from the modal dialogs are left in protected fields for subclasses to read.
 */
package it.zallavo.entrate.sco.applet;

import it.zallavo.entrate.sco.utility.StampaDicD;
import it.zallavo.entrate.sco.utility.UtilizzaRisorsa;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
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
 * Both the control thread and the unstarted barra thread use this object as their Runnable, so the
 * fields below are shared between the AWT event thread and those threads.
 */
public abstract class AControlli2013 extends JFrame implements ActionListener, ItemListener, MouseListener, WindowListener, Runnable {
	private static final long serialVersionUID = 5701049173387106926L;
	
	/**
	 * Static and never assigned in this class, so it is whatever a subclass stores before the
	 * constructor registers the drop target with it.
	 */
	protected static AControlli2013 self;
	
	// static final variables
	protected static final String OS = System.getProperty("os.name");
	/**
	 * Used together with OS by execute to choose how a document is opened; for example, a name
	 * starting with "Windows" and a version starting with "6" selects the cmd.exe launch.
	 */
	protected static final String OS_VER = System.getProperty("os.version");
	
	// static non final variables
	protected static int pDCM = 0; 
	
	protected String titolo = "";
	protected final String ANNO = "13";
	
	// Pannelli ...
	protected Panel pannello = new Panel();    
	
	// Bottoni ...
	protected Button bControlla;
	protected Button bVisualizzatore;
	protected Button bDiagnostici;
	protected Button bChiudi;
	protected Button bModelli;
	protected Button bChiudiMes;
	protected Button bOKDiagn;
	protected Button bNoteDiVersione;
	
	// Variabili di Comodo	
	protected Label statusBar = new Label("Selezionare Modello", Label.CENTER);
	protected java.awt.List listaModelli ;
	protected FileDialog fileDialogInput;
	protected FileDialog fileDialogDgn;
	protected FileDialog fileDialogOutput;
	protected LightProgressBar gauge = new LightProgressBar();
	protected Checkbox checkSoloControllo;
	protected Checkbox checkAncheDCM;	
	protected Checkbox check1;
	protected Checkbox check2;	 
	protected Checkbox check3;
	protected CheckboxGroup checkGroup = new CheckboxGroup();
	protected CheckboxGroup checkGroupDiagn = new CheckboxGroup();

	protected Dialog dialogForn;
	protected Dialog dialogMes;
	protected Dialog dialogDiagn;
	protected Dialog dialogModelli;
	protected TextArea tArea = new TextArea();

	protected Button bFornSi;
	protected Button bFornNo;

	/**
	 * Set by the Si/No buttons of dialogForn: true means the supply spans several files.
	 */
	protected boolean flagMulti = false;
	/**
	 * Full path of the file to check, as directory plus file name from the dialog or as a trimmed
	 * path from a drop; parteControllo reads it after it is set here.
	 */
	protected String nomeFileInput = "";
	/**
	 * Created fresh on each parteGauge call; the previous reference is simply overwritten.
	 */
	protected java.lang.Thread control = null;
	protected java.lang.Thread barra = null;
	/**
	 * Written only through the synchronized setThread; aggiornaGauge keeps polling only while it
	 * equals 2.
	 */
	protected int parmThread = 0;
	/**
	 * Holds "1", "2" or "3" after the OK button of dialogDiagn, matching check1, check2 or check3;
	 * it stays "" until that dialog is confirmed once.
	 */
	protected String flagDiagnostico = "";

	protected Label labelPercentuale = new Label();
	/**
	 * Text matched by substring in aggiornaGauge to choose which model class reports progress.
	 */
	protected String descrizioneMain = "";

	protected Label labelDescControlli = new Label();
	
	/**
	 * Base address that execute receives with the release-notes PDF path appended to it.
	 */
	protected final String jswPath = "http://jws.telrelio.it/jws/";

	/**
	 * True when nomeFileInput came from a drag-and-drop and false when it came from the file
	 * dialog, so parteControllo can tell the two apart.
	 */
	protected boolean modalitaDrop = false;

	
	public AControlli2013(){

		super();
		add(this.labelPercentuale);

		// titolo is still "" here, so the frame starts with an empty name and title.
		this.setName(titolo);
		this.setTitle(titolo);

		Panel top,cen,bottom;

		this.setLayout(new BorderLayout());
		this.setLocation(new Point(100, 100));	   
		this.setSize(530, 230);

		// Organizzazione del Pannello con le 3 grandi aree
		// Top contiene le descrizioni del Main e del Tipo di Controllo in corso
		// Cen contiene il GaugeIndicator
		// Bottom contiene i Bottoni
		pannello.setLayout(new BorderLayout());
		add(pannello,BorderLayout.CENTER);

		top = new Panel();
		cen = new Panel();
		bottom = new Panel();
		top.setLayout(new BorderLayout());
		cen.setLayout(new BorderLayout());
		bottom.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 10));
		pannello.add(top,BorderLayout.NORTH);
		pannello.add(cen,BorderLayout.CENTER);
		pannello.add(bottom,BorderLayout.SOUTH);

		listaModelli = new java.awt.List();
		listaModelli.setFont(new Font("Courier", Font.PLAIN, 12));
		// insertLineModelli fills the list it is given and returns that same list. Courier is
		// monospaced, which keeps the space-padded columns of the descriptions aligned.
		listaModelli = insertLineModelli(listaModelli);

		labelDescControlli.setBackground(Color.lightGray);
		top.add(new Label("Modello in fase di controllo"), BorderLayout.NORTH);
		top.add(labelDescControlli, BorderLayout.CENTER);
		
		checkSoloControllo = new Checkbox();
		checkSoloControllo.setName("checkSoloControllo");
		checkSoloControllo.setBounds(28, 91, 143, 23);
		checkSoloControllo.setLabel("Solo controllo");

		checkAncheDCM= new Checkbox();
		checkAncheDCM.setName("checkAncheDCM");
		checkAncheDCM.setBounds(28, 117, 429, 23);
		checkAncheDCM.setLabel("Controllo e creazione del file contenente i soli documenti conformi");
		// pDCM is read only here, so init must have set it before this object is built; changing
		// pDCM later does not re-enable the box.
		checkAncheDCM.setEnabled(pDCM==1);
		
		// Both boxes share checkGroup, so they act as radio buttons and "Solo controllo" is
		// selected by default.
		checkSoloControllo.setCheckboxGroup(checkGroup);
		checkAncheDCM.setCheckboxGroup(checkGroup);
		checkSoloControllo.setState(true);

		Panel boxPanel = new Panel();
		boxPanel.setLayout(new GridLayout(2, 1));
		boxPanel.add(checkSoloControllo);
		boxPanel.add(checkAncheDCM);

		cen.add(boxPanel, BorderLayout.NORTH);
		
		gauge.setName("BarIndicator"); 
		GridBagConstraints gbc = new GridBagConstraints();
		Panel panGauge = new Panel();
		panGauge.setName("ContentsPane"); 
		panGauge.setLayout(new GridBagLayout());
		gbc.gridx = 1; 
		gbc.gridy = 1; 
		gbc.gridwidth = 1; 
		gbc.gridheight = 1;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.weightx = 1.0;
		gbc.weighty = 0.0;
		gbc.insets = new Insets(0, 5, 0, 5);
		panGauge.add(gauge, gbc);
		cen.add(panGauge, BorderLayout.CENTER);

		cen.add(statusBar, BorderLayout.SOUTH);


		// Creo i Bottoni
		bControlla = new Button("Controlla");
		bVisualizzatore = new Button("Visualizzatore");
		bDiagnostici = new Button("Diagnostici");
		bModelli = new Button("Modelli");
		bNoteDiVersione = new Button("Note Ver.");
		bChiudi = new Button("Chiudi");

		bControlla.setEnabled(true);
		bottom.add(bControlla);
		bottom.add(bVisualizzatore);
		bottom.add(bDiagnostici);
		bottom.add(bModelli);
		bottom.add(bNoteDiVersione);
		bottom.add(bChiudi);

		// Every dialog is modal, so setVisible(true) blocks the calling event handler until the
		// dialog is disposed.
		dialogModelli = new Dialog(new Frame());
		dialogModelli.setLayout(new BorderLayout());
		dialogModelli.setName("Descrizioni Modello e versioni"); 
		dialogModelli.setTitle("Descrizioni Modello e versioni");
		dialogModelli.setLocation(new Point(150, 150));
		dialogModelli.setSize(480,150);
		dialogModelli.setModal(true);
		dialogModelli.setResizable(true);
		dialogModelli.add(listaModelli, BorderLayout.CENTER);

		fileDialogInput = new FileDialog(new java.awt.Frame());
		fileDialogInput.setName("fileDialogInput"); 
		fileDialogInput.setLayout(null); 
		
		fileDialogDgn = new FileDialog(new java.awt.Frame());
		fileDialogDgn.setName("fileDialogInput"); 
		fileDialogDgn.setLayout(null); 
		fileDialogDgn.setMode(FileDialog.SAVE);
		fileDialogDgn.setTitle("Nome del File Diagnostico");

		fileDialogOutput= new FileDialog(new java.awt.Frame());
		fileDialogOutput.setName("fileDialogOutput"); 
		fileDialogOutput.setLayout(null); 
		fileDialogOutput.setMode(FileDialog.SAVE);
		fileDialogOutput.setTitle("Nome del File Output");

		dialogForn = new Dialog(new Frame());
		dialogForn.setName("DialogForn"); 
		dialogForn.setTitle("Domanda");
		dialogForn.setLayout(new BorderLayout());
		dialogForn.setLocation(new Point(100, 100));
		dialogForn.setSize(200, 100);
		dialogForn.setModal(true);
		dialogForn.setResizable(false);

		Panel contentsPane = new Panel();
		contentsPane.setName("ContentsPane"); 
		contentsPane.setLayout(new BorderLayout());
		Label l = new Label("La Fornitura è su più File?");
		l.setAlignment(Label.CENTER);
		contentsPane.add(l, BorderLayout.CENTER);

		Panel panBottoni = new Panel(new FlowLayout(FlowLayout.CENTER, 20, 20));
		bFornSi = new Button("   Si   ");
		bFornNo = new Button("   No   ");
		panBottoni.add(bFornSi);
		panBottoni.add(bFornNo);

		dialogForn.add(contentsPane, BorderLayout.NORTH);
		dialogForn.add(panBottoni, BorderLayout.SOUTH);

		dialogMes = new Dialog(new Frame());
		dialogMes.setName("Dialog3"); 
		dialogMes.setBounds(100, 100, 460, 270);
		dialogMes.setTitle("Fine");
		dialogMes.setModal(true);
		// A null layout means each child is placed only by its own setBounds.
		dialogMes.setLayout(null);
		dialogMes.setResizable(false);

		bChiudiMes = new Button();
		bChiudiMes.setName("Button5"); 
		bChiudiMes.setBounds(160, 205, 125, 30);
		bChiudiMes.setLabel("Chiudi");
		dialogMes.add(bChiudiMes, bChiudiMes.getName());

		tArea = new TextArea();
		tArea.setName("TextArea1"); 
		tArea.setBounds(5, 40, 455,150);
		tArea.setEditable(false);
		dialogMes.add(tArea, tArea.getName());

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

		// Grouping makes exactly one diagnostic level selected at a time, with check1 as the
		// default; the bOKDiagn handler depends on this.
		check1.setCheckboxGroup(checkGroupDiagn);
		check2.setCheckboxGroup(checkGroupDiagn);
		check3.setCheckboxGroup(checkGroupDiagn);
		check1.setState(true);

		dialogDiagn.add(check1);
		dialogDiagn.add(check2);
		dialogDiagn.add(check3);

		bOKDiagn= new Button();
		bOKDiagn.setName("bOKDiagn"); 
		bOKDiagn.setBounds(188, 130, 125, 30);
		bOKDiagn.setLabel("OK");
		dialogDiagn.add(bOKDiagn, bOKDiagn.getName());
		

		// Registers DropListner so files dropped on the frame take the same path as the Controlla
		// button, but with modalitaDrop set to true.
		DropTarget dt = new DropTarget(self, new DropListner());
		this.setDropTarget(dt);
	

		// Aggiungo i Listener ...
		this.addWindowListener(this);
		dialogModelli.addWindowListener(this);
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
		bModelli.addActionListener(this);


	}	
	

	
	/**
	 * The branches are independent ifs, each compared against the event source, so each click runs
	 * only the branch for its own button.
	 */
	public void actionPerformed(ActionEvent e) {
		// Viene premuto il bottone 'Chiudi'
		if (e.getSource() == this.bChiudi) {
			dispose();
			// Ends the whole JVM, including any control thread still running.
			System.exit(0);
		}
		if (e.getSource() == this.bChiudiMes) {
			dialogMes.dispose();
		}
		if (e.getSource() == this.bModelli) {
			dialogModelli.setVisible(true);
		}
		if (e.getSource() == this.bControlla) {
			int rc;
			// A return of 0 means either success or a cancelled file dialog, and no message
			// appears. Any positive code shows dialogMes titled "Errore!"; a code other than 14,
			// 16 or 24 leaves the text area with its previous contents.
			rc=eseguiControllo();
			if (rc>0){
				dialogMes.setTitle("Errore!");
				if (rc==14)
					tArea.setText("Il file selezionato non può essere controllato");
				if (rc==16)
					tArea.setText("Il file selezionato non è una fornitura.");
				if (rc==24)
					tArea.setText("Eccezione interna.");
				dialogMes.setVisible(true);
			}
			
		}
		if (e.getSource() == this.bFornSi) {
			flagMulti=true;
			dialogForn.dispose();
		}
		if (e.getSource() == this.bFornNo) {
			flagMulti=false;
			dialogForn.dispose();
		}
		if (e.getSource() == this.bOKDiagn) {
			if (check1.getState()==true)
			flagDiagnostico="1";
			if (check2.getState()==true)
			flagDiagnostico="2";
			if (check3.getState()==true)
			flagDiagnostico="3";
			dialogDiagn.dispose();
		}

		if(e.getSource() == this.bVisualizzatore)
		{
			StampaDicD pVisualizzatore;
			pVisualizzatore=new StampaDicD(this);
			pVisualizzatore.setVisible(true);
		}		

		// Apre il Visualizzatore del Diagnostico ...
		if (e.getSource() == this.bDiagnostici) {
			// fileDialogInput is shared with eseguiControllo. getFile returns null when the user
			// cancels, and in that case nothing is opened.
			fileDialogInput.setVisible(true);
			if (fileDialogInput.getFile() != null){
				String NomeF = this.fileDialogInput.getDirectory()+this.fileDialogInput.getFile(); 
				// Level "0" is passed here, which is separate from the "1" to "3" levels that
				// dialogDiagn produces.
				visualizza(NomeF,"0");
			}
		}

        if(e.getSource() == this.bNoteDiVersione) {
        	// The document name comes from getNomeNoteVer, so a subclass can point the button at a
        	// different PDF by overriding it.
        	execute(jswPath+"dichiarazioni"+"/2013/pdf"+"/"+getNomeNoteVer()+".pdf");
        }
	}
	
	
	
	
	
	
	
	
	protected abstract int visualizza(String nomeFile, String livello);
	
	
	
	// Aggiornamento del valore della Progress Bar
	public void aggiornaGauge() {
		// Holds the last percentage read. If a description contains more than one key, the last
		// matching branch below sets i and stato.
		int i = 0;
		
		// The loop ends when a model class reports a percentage above 100 or the run ends. If
		// descrizioneMain matches none of the labels, or the class is missing, i stays 0 until
		// then.
		while (i <=100 && parmThread == 2) {
			String stato = "";
			String descrizione = descrizioneMain;
			
    		if (descrizione.indexOf("RET13")>=0){
				i=getStaticIntDaClass("MRET13", "getPercentuale");
				stato=getStaticStringDaClass("MRET13", "getStato");
    		}	
			
    		if (descrizione.indexOf("IVA/2013")>=0){
				i=getStaticIntDaClass("MIVA13", "getPercentuale");
				stato=getStaticStringDaClass("MIVA13", "getStato");
    		}	
			
    		if (descrizione.indexOf("770 Ordinario 2013")>=0){
				i=getStaticIntDaClass("M77013", "getPercentuale");
				stato=getStaticStringDaClass("M77013", "getStato");
    		}	
			
    		if (descrizione.indexOf("770 Semplificato 2013")>=0){
				i=getStaticIntDaClass("M77S13", "getPercentuale");
				stato=getStaticStringDaClass("M77S13", "getStato");
				
    		}	

    		if (descrizione.indexOf("Unico PF/2013")>=0){
				i=getStaticIntDaClass("MUNI13", "getPercentuale");
				stato=getStaticStringDaClass("MUNI13", "getStato");
    		}	

    		if (descrizione.indexOf("730/2013")>=0){
				i=getStaticIntDaClass("M73013", "getPercentuale");
				stato=getStaticStringDaClass("M73013", "getStato");
    		}	
			
    		if (descrizione.indexOf("Emersione 2013")>=0){
				i=getStaticIntDaClass("MELI02", "getPercentuale");
				stato=getStaticStringDaClass("MELI02", "getStato");
    		}	    		
			
    		if (descrizione.indexOf("Emersione Progressiva 2013")>=0){
			i=getStaticIntDaClass("MELP13", "getPercentuale");
			stato=getStaticStringDaClass("MELP13", "getStato");
    		}		
    		
			
    		if (descrizione.indexOf("Unico SP/2013")>=0){
			i=getStaticIntDaClass("MU5013", "getPercentuale");
			stato=getStaticStringDaClass("MU5013", "getStato");
    		}	
			
    		if (descrizione.indexOf("Unico SC/2013")>=0){
			i=getStaticIntDaClass("MU6013", "getPercentuale");
			stato=getStaticStringDaClass("MU6013", "getStato");
    		}
    		
			
    		if (descrizione.indexOf("Unico SE/2013")>=0){
				i=getStaticIntDaClass("MU6113", "getPercentuale");
				stato=getStaticStringDaClass("MU6113", "getStato");
    		}
    		
    		
	
    		if (descrizione.indexOf("Scelte/2013")>=0){
			i=getStaticIntDaClass("MSCE13", "getPercentuale");
			stato=getStaticStringDaClass("MSCE13", "getStato");
    		}	

    		if (descrizione.indexOf("Stampati Fiscali")>=0){
			i=getStaticIntDaClass("MFOR02", "getPercentuale");
			stato=getStaticStringDaClass("MFOR02", "getStato");
    		}
    		
		
    		if (descrizione.indexOf("Comunicazione annuale dati IVA")>=0){
			i=getStaticIntDaClass("MIVC13", "getPercentuale");
			stato=getStaticStringDaClass("MIVC13", "getStato");
    		}
		
    		if (descrizione.indexOf("Concordato Preventivo Biennale 2013")>=0){
			i=getStaticIntDaClass("MCAP13", "getPercentuale");
			stato=getStaticStringDaClass("MCAP13", "getStato");
    		}
    	

			
    		if (descrizione.indexOf("Consolidato Naz. Mondiale 2013")>=0){
			i=getStaticIntDaClass("MCNM13", "getPercentuale");
			stato=getStaticStringDaClass("MCNM13", "getStato");
    		}
			
			
    		if (descrizione.indexOf("Comunicazione Consolidato Nazionale")>=0){
			i=getStaticIntDaClass("MCCN13", "getPercentuale");
			stato=getStaticStringDaClass("MCCN13", "getStato");
    		}
			
			
    		if (descrizione.indexOf("Comunicazione Trasparenza Fiscale")>=0){
			i=getStaticIntDaClass("MCTR13", "getPercentuale");
			stato=getStaticStringDaClass("MCTR13", "getStato");
    		}
        	
    		if (descrizione.indexOf("Denunce Mensili Analitiche")>=0){
			i=getStaticIntDaClass("MINP13", "getPercentuale");
			stato=getStaticStringDaClass("MINP13", "getStato");
    		}
    		
    		
    		if (descrizione.indexOf("Comunicazioni dati CAF")>=0){
			i=getStaticIntDaClass("MCAF13", "getPercentuale");
			stato=getStaticStringDaClass("MCAF13", "getStato");
    		}
		
		
    		if (descrizione.indexOf("Comunicazione dich. d'intento")>=0){
			i=getStaticIntDaClass("MIVD13", "getPercentuale");
			stato=getStaticStringDaClass("MIVD13", "getStato");
    		}
    		
        	
    		if (descrizione.indexOf("Modello IVA TR")>=0){
			i=getStaticIntDaClass("MIVT13", "getPercentuale");
			stato=getStaticStringDaClass("MIVT13", "getStato");
    		}
        	
    		if (descrizione.indexOf("Modello RichiestaRimborso")>=0){
			i=getStaticIntDaClass("MRRF13", "getPercentuale");
			stato=getStaticStringDaClass("MRRF13", "getStato");
    		}
    		
			
    		if (descrizione.indexOf("Comunicazione IRAP")>=0){
			i=getStaticIntDaClass("MCOI13", "getPercentuale");
			stato=getStaticStringDaClass("MCOI13", "getStato");
    		}
    		
			
    		if (descrizione.indexOf("Dichiarazione Modello IRAP")>=0){
			i=getStaticIntDaClass("MIRA13", "getPercentuale");
			stato=getStaticStringDaClass("MIRA13", "getStato");
    		}
    		

			
    		if (descrizione.indexOf("Agevolazione ZFU 2012")>=0){
			i=getStaticIntDaClass("MZFU13", "getPercentuale");
			stato=getStaticStringDaClass("MZFU13", "getStato");
    		}
        		
			
    		if (descrizione.indexOf("Modello INTRA 12")>=0){
			i=getStaticIntDaClass("MT1213", "getPercentuale");
			stato=getStaticStringDaClass("MT1213", "getStato");
    		}
			
			
    		if (descrizione.indexOf("Modello INTRA 13")>=0){
			i=getStaticIntDaClass("MT1313", "getPercentuale");
			stato=getStaticStringDaClass("MT1313", "getStato");
    		}
			
    		
    		if (descrizione.indexOf("Comunicazione IVL 2012")>=0){
			i=getStaticIntDaClass("MIVL13", "getPercentuale");
			stato=getStaticStringDaClass("MIVL13", "getStato");
    		}
    		
        	
    		if (descrizione.indexOf("S.I.R.I.A.")>=0){
        	  	i=getStaticIntDaClass("MOCS00", "getPercentuale");
				stato=getStaticStringDaClass("MOCS00", "getStato");
    		}
    		

    		if (descrizione.indexOf("I.R.I.S.")>=0){
        	  	i=getStaticIntDaClass("MRSO00", "getPercentuale");
				stato=getStaticStringDaClass("MRSO00", "getStato");
    		}
        		
        	
			// Runs on the polling thread, not the AWT event thread, so the label and gauge are
			// updated from the background thread.
			statusBar.setText(stato);
			gauge.setValue(i);
			try {
				// A one-millisecond pause between polls, so the loop repeats the reflective calls
				// almost continuously until the run ends.
				Thread.sleep(1);
			}
			catch (Exception e) {
				//intentionally empty
			}
		}
	}

	
	
	
	
	
	protected int eseguiControllo() {
		try {
			// The modal dialog blocks here until the user picks a file or cancels.
			fileDialogInput.setVisible(true);
			if (fileDialogInput.getFile() == null) {
				return 0;
			}
			
			// modalitaDrop is cleared before parteControllo runs so that a value left over from an
			// earlier drop is not reused. Any Throwable from the dialog or the check becomes 24,
			// which actionPerformed reports as "Eccezione interna.".
			this.nomeFileInput = this.fileDialogInput.getDirectory()+this.fileDialogInput.getFile();
			modalitaDrop=false;
			return this.parteControllo();
		}
		catch (Throwable ivjExc) {
			return 24;
		}
	}
	
	
	
	
	
	protected abstract int parteControllo() throws Exception;
	
	
	
	protected String ricercaNomeSuXML(char[] modC){
		String testaXml = new String(modC);
		String tag = "CodiceFornitura=\"";
		// If the tag is missing the name is "M" alone, which names no control class. A valid input
		// needs at least five characters after the opening quote, or substring throws
		// StringIndexOutOfBoundsException, which this method does not catch.
		int pos = testaXml.indexOf(tag)+tag.length();
		// When the tag is missing, indexOf returns -1, so pos becomes tag.length()-1 and this test
		// is true. For example, a header with CodiceFornitura="ABCDE9" gives pos just after the
		// quote and the result "MABCDE".
		if (pos < tag.length()) return "M";
		return "M"+testaXml.substring(pos,pos+5);
	}        
	
	
	
	
  /**
   * The class is looked up by its short name under it.zallavo.entrate.sco.main, and a static
   * no-arg method is called on it. The Class object passed to invoke is ignored for static
   * methods. Any failure, including a missing class or method or a non-Integer result, is logged
   * and returns 0.
   */
  public int getStaticIntDaClass(String classe, String metodo){
    try {    
      Class<?> mainClass = Class.forName("it.zallavo.entrate.sco.main."+classe);
      Method met = mainClass.getMethod(metodo);
      return ((Integer)met.invoke(mainClass)).intValue();
    }
    catch(Exception e) {
      System.out.println("Classe: "+classe+" non trovata. Descrizione non esiste.");
      return 0;
    }
  }

  /**
   * Works like getStaticIntDaClass, but failures, including a result that is not a String, log the
   * same message and return "" rather than 0.
   */
  public String getStaticStringDaClass(String classe, String metodo) {
    try {    
      Class<?> mainClass = Class.forName("it.zallavo.entrate.sco.main."+classe);
      Method met = mainClass.getMethod(metodo);
      return (String)met.invoke(mainClass);
    }
    catch(Exception e) {
      System.out.println("Classe: "+classe+" non trovata. Descrizione non esiste.");
      return "";
    }
  }

	
	
	
	
	
	
	
        
	// Esegue il comando e ne attende il codice di uscita
	public static int handleExt (String np) {
		// Runtime.exec(String) splits the command on whitespace and runs no shell. -1111 means the
		// process could not be started; otherwise the method waits for it and returns its exit
		// code, or 0 if the wait is interrupted.
		Process p=null;

		boolean ex;
		try {      
			Runtime r = Runtime.getRuntime();
			p = r.exec(np);
			ex = true;
		}
		catch (Exception e) {
			ex=false;
			return -1111;
		}
		if(ex==true) {
			try {
				int exitCode = p.waitFor();
				p.destroy();
				return exitCode;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			return 0;
		} else {
			return 0;
		}
	} 
	
	
	
	
        
	
	protected String insertDescrModello(String nameClass){
		try {
			// Inserts a space after the 35th character; for example, a 40-character description
			// becomes 41 characters. A description shorter than 35 characters, including the ""
			// returned when the class lookup fails, throws here and yields "", which
			// insertLineModelli then skips.
			return getStaticStringDaClass(nameClass,"descrizione").substring(0,35)+" "+getStaticStringDaClass(nameClass,"descrizione").substring(35);
		
		} catch (IndexOutOfBoundsException ex) {
			System.out.println("No descrizione " + nameClass);
			return "";
		}
	}
	
	
	
	
	
	
	@SuppressWarnings("unchecked")
	public java.awt.List insertLineModelli (java.awt.List c) {
	              
		// Order of this array is the order of the lines in the Modelli dialog; a name whose class
		// is missing or whose description is under 35 characters adds no line.
		String[] mainModelli= {"M77S13","M77013","MIVA13","MUNI13","MU5013","MU6013","MU6113"
				,"MSCE13","MCNM13","MCPM13","MCSO13","MZFU13","NDA13"};
			    
		String desc="";
                
		for (int i= 0; i<mainModelli.length;i++) {
			desc=insertDescrModello(mainModelli[i]);
			if (desc.length()>0)
				c.add(desc);
		}
        
		// Controlli Studi di Settore
		String descrStudi;
		
		// The text from position 55 onward is reused as an extra line, cut into three pieces at
		// 0-17, 23-29 and 33 to the end with padding between them. descrStudi therefore needs at
		// least 33 characters for the last cut.
		if (getStaticStringDaClass("MUNI13","descrizione").trim().length() > 55) { 
			descrStudi=getStaticStringDaClass("MUNI13","descrizione").substring(55);
			c.add(descrStudi.substring(0,17)+"                  "+descrStudi.substring(23,29)+"  "+descrStudi.substring(33));
		} else {
			System.out.println("Controlli Studi di Settore non installato");
		}
        
		return c;
	}
	

	
	
	
	
	/**
	 * The method is looked up with a single String[] parameter, and invoke spreads param as the
	 * argument list. The array must therefore wrap the strings once, as new
	 * Object[]{paramInput("a","b")}; passing the bare strings would not match that signature. Any
	 * failure is printed and swallowed.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void invokeClassWithParamArrStr(String classe, String metodo, Object[] param){
	    
		try {
			Class<?> mainClass = Class.forName("it.zallavo.entrate.sco.main."+classe);
			Method met = mainClass.getMethod(metodo, String[].class);
			met.invoke(mainClass, param);
		}
		
		catch(Exception e) {
			System.out.println("Classe: "+classe+" non trovata. Descrizione non esiste.");
			e.printStackTrace();
		} 
	}
		
	
	/**
	 * The lookup uses Integer.class, so the target must declare an Integer parameter, not an int;
	 * param must then be a one-element array such as new Object[]{Integer.valueOf(5)}.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void invokeClassWithParamInt(String classe, String metodo, Object[] param){
	    
		try {
			Class<?> mainClass = Class.forName("it.zallavo.entrate.sco.main."+classe);
			Method met = mainClass.getMethod(metodo, Integer.class);
			met.invoke(mainClass, param);
		}
		
		catch(Exception e) {
			System.out.println("Classe: "+classe+" non trovata. Descrizione non esiste.");
			e.printStackTrace();
		} 
	}
	
		

	
	
	/* (non-Javadoc)
	 * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
	 */
	public void itemStateChanged(ItemEvent e) {
		//intentionally empty
	}
	
	
	
	
	
	/**
	 * Must run before the constructor, because the constructor reads pDCM once. Any value other
	 * than "1" for the key "dcm" in the "paramControlli" resource leaves the DCM option disabled.
	 */
	protected static void init(){
		UtilizzaRisorsa p;
		
		p = new UtilizzaRisorsa("paramControlli");
		pDCM=p.getDescrizione("dcm").equals("1")?1:0;

	}
	
	
	public void mouseClicked(MouseEvent e) {
        //intentionally empty
    }
    
    /**
     * Puts a one-line hint for the hovered button in the status bar, and mouseExited clears it
     * with a single space.
     */
    public void mouseEntered(MouseEvent e) {
       if (e.getSource() == this.bControlla) {
            this.statusBar.setText("Avvia il Controllo del Modello selezionato ");
       }
       if (e.getSource() == this.bVisualizzatore) {
            this.statusBar.setText("Visualizza i campi nella dichiarazione ");
       }
       if (e.getSource() == this.bChiudi) {
            this.statusBar.setText("Chiude il Programma ");
       }
       if (e.getSource() == this.bDiagnostici) {
            this.statusBar.setText("Visualizza il Diagnostico ");
       }
       if (e.getSource() == this.bModelli) {
            this.statusBar.setText("Lista dei Modelli controllabili");
       }
       if (e.getSource() == this.bNoteDiVersione) {
            this.statusBar.setText("Documento con le Note di Versione");
       }
    }
    
    public void mouseExited(MouseEvent e) {
       if (e.getSource() == this.bControlla || e.getSource() == this.bVisualizzatore || e.getSource() == this.bChiudi ||
           e.getSource() == this.bDiagnostici
           || e.getSource() == this.bModelli || e.getSource() == this.bNoteDiVersione) {
            this.statusBar.setText(" ");
       }
    }
    
    public void mousePressed(MouseEvent e) {
        //intentionally empty
    }
    
    public void mouseReleased(MouseEvent e) {
        //intentionally empty
    }
    
    

    /**
     * Overridable hook giving the base name of the release-notes PDF, without its extension.
     */
    protected String getNomeNoteVer() {
    	return "NoteDiVersione";
    }
		
	

	
	
    
    /**
     * These overloads build the String[] argument that invokeClassWithParamArrStr expects, before
     * it is wrapped in an Object[].
     */
    public String [] paramInput(String arg1)
    {
      String mioArray[] = new String[1];
      mioArray[0] = arg1;
      return mioArray;
    }

    public String [] paramInput(String arg1, String arg2)
    {
      String mioArray[] = new String[2];
      mioArray[0] = arg1;
      mioArray[1] = arg2;
      return mioArray;
   }

    public String [] paramInput(String arg1, String arg2, String arg3)
    {
      String mioArray[] = new String[3];
      mioArray[0] = arg1;
      mioArray[1] = arg2;
      mioArray[2] = arg3;
      return mioArray;
    }
    
	//Attivamento del Thread
	public void parteGauge() {

		// Both start buttons are disabled before the thread starts, so a second run cannot begin
		// from the buttons while one is active; re-enabling them is left to other code.
		bControlla.setEnabled(false);
		bDiagnostici.setEnabled(false);

		// Per il Thread che controlla
		control = new Thread(this);
		control.setPriority(1);
		// barra is prepared with this object as its target but is not started here.
		barra = new Thread(this);
		barra.setPriority(2);

		// parmThread is set to 1 before start(), so the new thread sees that value from its first
		// instruction.
		setThread(1);
		control.start();

	}
	
	
	
	
	  /**
	   * The synchronized setter makes each write to parmThread visible to the other threads that
	   * read it.
	   */
	  protected synchronized void setThread(int i) {
	    parmThread = i;
	  }

	  
		protected int execute(String path) {
			
			int scelta = 0;
			
			// Each matching check wraps path in quotes again and can override scelta; for example,
			// "Windows 7" with os.version "6.1" matches only the version check and gets scelta 3.
			// Any name outside these cases keeps scelta 0 and goes to the default branch.
			if (OS.equals("Windows 95")) {
				path = "\"" + path + "\"";
				scelta = 1;
			} 
			
			if (OS.equals("Windows 98")) {
				path = "\"" + path + "\"";
				scelta = 2;
			} 
			
			if (OS.equals("Windows Me")) {
				path = "\"" + path + "\"";
				scelta = 2;
			} 

			if (OS.equals("Windows NT")) {
				path = "\"" + path + "\"";
				scelta = 3;
			} 

			if (OS.equals("Windows 2000")) {
				path = "\"" + path + "\"";
				scelta = 3;
			} 

			if (OS.equals("Windows XP")) {
				path = "\"" + path + "\"";
				scelta = 3;
			} 

			if (OS.startsWith("Windows") && OS_VER.startsWith("6")) {
				path = "\"" + path + "\"";
				scelta = 3;
			} 

			if (OS.startsWith("Windows") && OS_VER.startsWith("7")) {
				path = "\"" + path + "\"";
				scelta = 3;
			} 
			
			System.out.println(OS);
			System.out.println(OS_VER);
			System.out.println(path);

			statusBar.setText("Scrittura Diagnostici in Corso ... ");
			
			switch (scelta){
			case 1:  
				// A non-zero exit code from the start command shows the path in dialogMes and
				// returns 16; an exit code of 0 falls through to the return of 0.
				if(handleExt("start " + path)!=0){
					tArea.setText("Esecuzione Terminata correttamente il file visualizzabile è: \n"+path);
					dialogMes.setVisible(true);
					System.out.println("errore");
					return 16;
				}
				break;
			case 2:  
				if(handleExt("start " + path)!=0){
					tArea.setText("Esecuzione Terminata correttamente il file visualizzabile è: \n"+path);
					dialogMes.setVisible(true);
					System.out.println("errore");
					return 16;
				}
				break;
			case 3:  
				// start treats its first quoted argument as the window title, which is why
				// "Visualizza" comes before the path.
				if(handleExt("cmd.exe /C start \"Visualizza\" " +path)!=0){
					tArea.setText("Esecuzione Terminata correttamente il file visualizzabile è: \n"+path);
					dialogMes.setVisible(true);
					System.out.println("errore");
					return 16;
				}
				break;
			default:    
				// On systems that are not recognised, nothing is launched; the user only sees the
				// path to open by hand, and the method returns 0.
				tArea.setText("Esecuzione Terminata correttamente il file visualizzabile è: \n"+path);
				dialogMes.setVisible(true);
				System.out.println("Sistema non trovato");
				return 0;
			}

			return 0;
		} 
	  
	  
	  
	//------------------------------------------
	// Istanze di WindowListener
	//------------------------------------------
	 public void windowActivated(WindowEvent e) {
	    //intentionally empty	
	 }
	 
	 public void windowClosed(WindowEvent e) {
	    //intentionally empty
	 }
	 
	 /**
	  * Closing the main frame ends the JVM; closing the Modelli list only disposes it, which lets
	  * the blocked setVisible call in actionPerformed return.
	  */
	 public void windowClosing(WindowEvent e) {
		if (e.getSource() == this) {
			dispose();
			System.exit(0);
		}
		if (e.getSource() == dialogModelli) {
			dialogModelli.dispose();
		}
		}
	 
	 public void windowDeactivated(WindowEvent e) {
	    //intentionally empty
	 }
	 
	 
	 public void windowDeiconified(WindowEvent e) {
	    //intentionally empty
	 }
	 
	 public void windowIconified(WindowEvent e) {
	    //intentionally empty
	 }
	 
	 public void windowOpened(WindowEvent e) {
	    //intentionally empty
	 }
	
	 
	 
	 
	 
	 
	 /**
	  * Receives drops on the frame. Only the file-list flavor is handled, and at most one file is
	  * accepted per drop.
	  */
	 public class DropListner  implements DropTargetListener {

		 @Override
		public void dragEnter(DropTargetDragEvent dtde) {
			//intentionally empty
		}

		 @Override
	     public void dragOver(DropTargetDragEvent dtde) {
	       //intentionally empty
	     }

		 @Override
	     public void dropActionChanged(DropTargetDragEvent dtde) {
	       //intentionally empty
	     }

		 @Override
	     public void dragExit(DropTargetEvent dte) {
	       //intentionally empty
	     }
	    
		 @Override
	     public void drop(DropTargetDropEvent dtde) {
	       Transferable obj = dtde.getTransferable();
	       DataFlavor[] data = obj.getTransferDataFlavors();
	       
	       for(int i = 0; i < data.length; i++) {
	         // The drop is accepted as soon as a file-list flavor is found, before the file count
	         // is checked.
	         if (data[i].isFlavorJavaFileListType()) {
	             dtde.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
	             Object list;
	             try {
	                list = obj.getTransferData(data[i]);
	                // The file list is rebuilt from its toString form: the brackets are removed
	                // and the text is split on commas, so "[C:\dir\a.xml]" gives the single entry
	                // "C:\dir\a.xml".
	                String[] listaFile=list.toString().replace("[", "").replaceAll("]","").split(",");

	                if (listaFile.length <=1){
	                	for (int j=0;j<listaFile.length;j++){
		                    try {
		                    	// trim removes the space that toString puts after each comma. The
		                    	// call then runs parteControllo like eseguiControllo does, but on
		                    	// the drop thread, and any exception is only printed, with no
		                    	// error dialog.
		                    	nomeFileInput=listaFile[j].trim();
		            			modalitaDrop=true;
								parteControllo();
							} catch (Exception e) {
								e.printStackTrace();
							}
	                	}
	                }else{
	                	// With two or more files nothing is checked, and the refusal is shown in
	                	// the description label rather than in a dialog.
	                	labelDescControlli.setText("Non si possono rilasciare più di un file.");
	                }
	                
	                System.out.println(list);
	            } catch (UnsupportedFlavorException e) {
	                e.printStackTrace();
	            } catch (IOException e) {
	                e.printStackTrace();
	            }
	       }
	    }
	    }
	 }
	 
	 
}
