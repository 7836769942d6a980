/*
 * Drives an interactive merge of several single submission files into one output file. go asks for
 * the output name with a save dialog, then loopFile asks for one input at a time and passes it
 * with the output path to ControllaMultiFile2012.scriviMulti. The counters fieldDisco and
 * fieldTot, taken from each result, set the next dialog title and decide when to stop. The return
 * code picks a warning, error or fatal message in the shared modal Errore dialog. A cancel, a
 * fatal code or an exception ends with inizializzaMulti and sets fieldAnnullato to true, which
 * callers read through getAnnullato.
 */
package it.zallavo.entrate.sco.utility;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

public class Multi implements ActionListener {
	/**
	 * Number of inputs processed so far, as last reported by scriviMulti; 0 means the next file is
	 * the first.
	 */
	private int fieldDisco = 0;
	private int fieldTot = 0;
	private java.lang.String fieldMessaggio = new String();
	private int fieldRc = 0;
	private Button ivjButton1 = null;
	private Panel ivjContentsPane = null;
	private Dialog ivjErrore = null;
	private FileDialog ivjFileDialog1 = null;
	private Label ivjmes = null;
	private String fieldNomeOut = new String();
	/**
	 * Becomes true when the user cancels or loading stops; go resets it to false at start.
	 */
	private Boolean fieldAnnullato = new Boolean(false);
	private FileDialog ivjFileDialog2 = null;

	/**
	 * Shared by all instances and only appended to here; each input whose scriviMulti code is 0 is
	 * added with its full path.
	 */
	public static Vector<String> listaFileDaBollinare = new Vector<String>();

	public Multi() {
		super();
		initialize();
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == getButton1())
			connEtoM2(e);
	}

	/**
	 * Closes the message dialog when Ok is pressed; since that dialog is modal, this is what lets
	 * go or loopFile continue past setVisible(true).
	 */
	private void connEtoM2(ActionEvent arg1) {
		try {
			this.getErrore().dispose();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	public  Boolean getAnnullato() {
		return this.fieldAnnullato;
	}

	private Button getButton1() {
		if (ivjButton1 == null)
			try {
				ivjButton1 = new Button();
				ivjButton1.setName("Button1");
				ivjButton1.setBounds(136, 62, 56, 23);
				ivjButton1.setLabel("Ok");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		return ivjButton1;
	}

	private Panel getContentsPane() {
		if (ivjContentsPane == null)
			try {
				ivjContentsPane = new Panel();
				ivjContentsPane.setName("ContentsPane");
				ivjContentsPane.setLayout(null);
				getContentsPane().add(getmes(), getmes().getName());
				getContentsPane()
						.add(getButton1(), getButton1().getName());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		return ivjContentsPane;
	}

	public int getDisco() {
		return fieldDisco;
	}

	private Dialog getErrore() {
		if (ivjErrore == null)
			try {
				// Dialog used for every message; loopFile sets the field back to null after
				// showing it, so the next message builds a fresh one.
				ivjErrore = new Dialog(new Frame());
				ivjErrore.setName("Errore");
				ivjErrore.setLayout(new BorderLayout());
				ivjErrore.setBounds(197, 77, 329, 117);
				ivjErrore.setModal(true);
				ivjErrore.setResizable(false);
				getErrore().add(getContentsPane(), "Center");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		return ivjErrore;
	}

	private FileDialog getFileDialog1() {
		if (ivjFileDialog1 == null)
			try {
				ivjFileDialog1 = new FileDialog(new Frame());
				ivjFileDialog1.setName("FileDialog1");
				ivjFileDialog1.setLayout(null);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		return ivjFileDialog1;
	}

	/**
	 * Save-mode dialog for the merged output, suggesting Multitot.dat; its directory and file
	 * become fieldNomeOut when the first input is processed.
	 */
	private FileDialog getFileDialog2() {
		if (ivjFileDialog2 == null)
			try {
				ivjFileDialog2 = new FileDialog(new Frame());
				ivjFileDialog2.setName("FileDialog2");
				ivjFileDialog2
						.setTitle("Nome del file di accorpamento dei singoli invii");
				ivjFileDialog2.setLayout(null);
				ivjFileDialog2.setMode(FileDialog.SAVE);
				ivjFileDialog2.setFile("Multitot.dat");
				ivjFileDialog2.setResizable(false);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}

		return ivjFileDialog2;
	}

	private Label getmes() {
		if (ivjmes == null)
			try {
				ivjmes = new Label();
				ivjmes.setName("mes");
				ivjmes.setAlignment(Label.CENTER);
				ivjmes.setText("");
				ivjmes.setBounds(10, 12, 312, 23);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		return ivjmes;
	}

	public String getMessaggio() {
		return fieldMessaggio;
	}

	public String getNomeOut() {
		return this.fieldNomeOut;
	}

	public int getRc() {
		return fieldRc;
	}

	public int getTot() {
		return fieldTot;
	}

	/**
	 * The modal prompt blocks until Ok is pressed, and only then is the save choice checked. A
	 * null file name means the save dialog was cancelled, so that dialog is dropped to be rebuilt
	 * and the run is marked cancelled.
	 */
	public void go() {

		setDisco(0);
		setAnnullato(Boolean.valueOf("false"));

		this.getFileDialog2().setVisible(true);

		getErrore().setTitle("Messaggio");
		getmes().setText("Selezionare ora gli invii");
		getErrore().setVisible(true);
		if (this.getFileDialog2().getFile() != null) {
			loopFile();
		} else {
			this.ivjFileDialog2 = null;
			ControllaMultiFile2012.inizializzaMulti();
			setAnnullato(Boolean.valueOf("true"));
		}
	}

	private void handleException(Throwable exception) {

	}

	private void initConnections() {
		getButton1().addActionListener(this);
	}

	private void initialize() {
		setDisco(0);
		initConnections();
	}

	/**
	 * Handles one input per call and calls itself for the next, so recursion depth grows by one
	 * per file. scriviMulti returns a vector holding the return code, the processed count, the
	 * total and a message at indexes 0 to 3. With fieldDisco 2 and fieldTot 5 the title reads
	 * Selezionare invio 3 di 5.
	 */
	private void loopFile() {
		try {

			String title = "";

			if (getDisco() == 0) {
				title = "Selezionare il primo invio";
				ControllaMultiFile2012.inizializzaMulti();
			} else
				title = "Selezionare invio " + (getDisco() + 1) + " di "
						+ getTot();

			getFileDialog1().setTitle(title);
			getFileDialog1().setVisible(true);

			/*
			 * selezione annullata dall'utente
			 */
			if (getFileDialog1().getFile() == null) {
				ivjFileDialog1 = null;
				ControllaMultiFile2012.inizializzaMulti();
				setAnnullato(Boolean.valueOf("true"));
				return;
			}

			/*
			 * chiama la funzione che esegue la scrittura del file
			 */
			Vector<Object> v = new Vector<Object>();
			// The output path is fixed on the first input and reused for later ones.
			if (getDisco() == 0)
				setNomeOut(getFileDialog2().getDirectory()
						+ getFileDialog2().getFile());
			String nomeIn = getFileDialog1().getDirectory()
					+ getFileDialog1().getFile();
			v = ControllaMultiFile2012.scriviMulti(nomeIn, getNomeOut());

			/*
			 * gestisce l'eventuale messaggio audito dalla chiamata alla funzione
			 */
			setRc((Integer) v.elementAt(0));
			setMessaggio((String) v.elementAt(3));

			// Code 0 accepts the file. Codes 1 to 7 warn but still update the counters. Codes 8 to
			// 15 show an error without updating them, so the same position is asked for again.
			// Codes 16 and above stop the run. When the count reaches the total after code 0 to 7,
			// the merge is closed and recursion ends.
			if (getRc() == 0) {
				listaFileDaBollinare.addElement(nomeIn);
				setDisco((Integer) v.elementAt(1));
				setTot((Integer) v.elementAt(2));
				if (getDisco() == getTot()) {
					ControllaMultiFile2012.inizializzaMulti();
					return;
				}
			} else if (1 <= getRc() && 7 >= getRc()) {
				setDisco((Integer) v.elementAt(1));
				setTot((Integer) v.elementAt(2));

				/*
				 * messaggio di avviso per la dichiarazione sul singolo file
				 */
				getErrore().setTitle("Attenzione");
				getmes().setText(getMessaggio());
				getErrore().setVisible(true);

				/*
				 * il dialogo viene ricreato al prossimo utilizzo
				 */
				ivjErrore = null;

				/*
				 * se è stato processato l'ultimo dichiarante il numero di
				 * dichiarazioni trattate corrisponde al numero di
				 * dichiarazioni totali: in questo caso va chiuso il file del
				 * multidichiarante
				 */
				if (getDisco() == getTot()) {
					ControllaMultiFile2012.inizializzaMulti();
					return;
				}
			} else if (8 <= getRc() && 15 >= getRc()) {
				/*
				 * messaggio di errore per la dichiarazione sul singolo file
				 */
				getErrore().setTitle("Errore");
				getmes().setText(getMessaggio());
				getErrore().setVisible(true);

				/*
				 * il dialogo viene ricreato al prossimo utilizzo
				 */
				ivjErrore = null;
			} else if (16 <= getRc()) {
				/*
				 * messaggio di errore grave: il caricamento termina
				 */
				getErrore().setTitle("Errore Grave - Fine Caricamento");
				getmes().setText(getMessaggio());
				getErrore().setVisible(true);

				/*
				 * i dialoghi vengono ricreati al prossimo utilizzo
				 */
				ivjErrore = null;
				ivjFileDialog1 = null;

				ControllaMultiFile2012.inizializzaMulti();
				setAnnullato(Boolean.valueOf("true"));
				return;
			}

			// Only codes 0 to 15 continue with another file; a negative code matches no branch
			// above and ends the loop without marking the run cancelled.
			if (getRc() >= 0 && 15 >= getRc())
				loopFile();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
			// Any failure drops the input dialog, resets the merge state and marks the run
			// cancelled, as a user cancel does.
			ivjFileDialog1 = null;
			ControllaMultiFile2012.inizializzaMulti();
			setAnnullato(Boolean.valueOf("true"));
		}
	}

	public static void main(java.lang.String[] args) {
		try {
			new Multi();
		} catch (Throwable exception) {
			System.err
					.println("Eccezione occorsa in main() di java.lang.Object");
			exception.printStackTrace(System.out);
		}
	}

	public void setAnnullato(Boolean newAnnullato) {
		this.fieldAnnullato = newAnnullato;
	}

	public void setDisco(int value) {
		this.fieldDisco = value;
	}

	public void setMessaggio(String validatoErrore) {
		fieldMessaggio = validatoErrore;
	}

	public void setNomeOut(String newNomeOut) {
		this.fieldNomeOut = newNomeOut;
	}

	public void setRc(int value) {
		this.fieldRc = value;
	}

	public void setTot(int value) {
		this.fieldTot = value;
	}
}
