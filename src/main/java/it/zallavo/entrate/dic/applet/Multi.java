package it.zallavo.entrate.dic.applet;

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

/**
 * Dialog-driven merge of several submission files into one accumulation file; state advances
 * through fieldDisco and fieldTot as returned by ControllaMultiFile2026.
 */
public class Multi implements ActionListener {

	private int fieldDisco= 0;
	private int fieldTot= 0;
	private String fieldMessaggio= new String();
	private int fieldRc= 0;
	private Button ivjButton1= null;
	private Panel ivjContentsPane= null;
	private Dialog ivjErrore= null;
	private FileDialog ivjFileDialog1= null;
	private Label ivjmes= null;
	private String fieldNomeOut= new String();
	private Boolean fieldAnnullato= new Boolean(false);
	private FileDialog ivjFileDialog2= null;
	/**
	 * Static and never cleared here, so names collected in earlier runs stay in the list across
	 * instances.
	 */
	public static Vector<String> listaFileDaBollinare = new Vector<String>();

	public Multi() {
		super();
		initialize();
	}

	/**
	 * Gestisce la pressione del bottone Ok.
	 */
	public void actionPerformed(java.awt.event.ActionEvent e) {
		if (e.getSource() == getButton1())
			connEtoM2(e);
	}

	/**
	 * Chiude la dialog dei messaggi.
	 */
	private void connEtoM2(java.awt.event.ActionEvent arg1) {
		try {
			getErrore().dispose();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Getter method di annullato
	 */
	public Boolean getAnnullato() {
		return fieldAnnullato;
	}

	/**
	 * Return the Button1 property value.
	 */
	private Button getButton1() {
		if (ivjButton1 == null) {
			try {
				ivjButton1= new java.awt.Button();
				ivjButton1.setName("Button1");
				ivjButton1.setBounds(136, 62, 56, 23);
				ivjButton1.setLabel("Ok");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButton1;
	}

	/**
	 * Return the ContentsPane property value.
	 */
	private Panel getContentsPane() {
		if (ivjContentsPane == null) {
			try {
				ivjContentsPane= new Panel();
				ivjContentsPane.setName("ContentsPane");
				ivjContentsPane.setLayout(null);
				// Calls back into the getter while the field is already set, so no recursion
				// occurs; the label and button are placed at absolute bounds because the layout is
				// null.
				getContentsPane().add(getmes(), getmes().getName());
				getContentsPane().add(getButton1(), getButton1().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjContentsPane;
	}

	/**
	 * Getter method di disco
	 */
	public int getDisco() {
		return fieldDisco;
	}

	/**
	 * Return the Errore property value.
	 */
	private Dialog getErrore() {
		if (ivjErrore == null) {
			try {
				// Modal dialog: setVisible(true) blocks until the Ok button disposes it.
				ivjErrore= new Dialog(new Frame());
				ivjErrore.setName("Errore");
				ivjErrore.setLayout(new BorderLayout());
				ivjErrore.setBounds(197, 77, 329, 117);
				ivjErrore.setModal(true);
				ivjErrore.setResizable(false);
				// Re-entering getErrore here returns the just-assigned field, not a new dialog.
				getErrore().add(getContentsPane(), "Center");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjErrore;
	}

	/**
	 * Return the FileDialog1 property value.
	 */
	private FileDialog getFileDialog1() {
		if (ivjFileDialog1 == null) {
			try {
				ivjFileDialog1= new FileDialog(new Frame());
				ivjFileDialog1.setName("FileDialog1");
				ivjFileDialog1.setLayout(null);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjFileDialog1;
	}

	/**
	 * Return the FileDialog2 property value.
	 */
	private FileDialog getFileDialog2() {
		if (ivjFileDialog2 == null) {
			try {
				ivjFileDialog2= new FileDialog(new Frame());
				ivjFileDialog2.setName("FileDialog2");
				ivjFileDialog2.setTitle("Nome del file di accorpamento dei singoli invii");
				ivjFileDialog2.setLayout(null);
				// Mode 1 is FileDialog.SAVE, used to choose the output file name.
				ivjFileDialog2.setMode(1);
				ivjFileDialog2.setFile("Multitot.dat");
				ivjFileDialog2.setResizable(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjFileDialog2;
	}

	/**
	 * Return the mes property value.
	 */
	private Label getmes() {
		if (ivjmes == null) {
			try {
				ivjmes= new Label();
				ivjmes.setName("mes");
				ivjmes.setAlignment(1);
				ivjmes.setText("");
				ivjmes.setBounds(10, 12, 312, 23);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjmes;
	}

	/**
	 * Getter method di messaggio
	 */
	public String getMessaggio() {
		return fieldMessaggio;
	}

	/**
	 * Getter method di nomeOut
	 */
	public String getNomeOut() {
		return fieldNomeOut;
	}

	/**
	 * Getter method di rc
	 */
	public int getRc() {
		return fieldRc;
	}

	/**
	 * Getter method di tot
	 */
	public int getTot() {
		return fieldTot;
	}

	/**
	 * Chiede il file di accorpamento e poi la lista dei file degli invii
	 */
	public void go() {
		setDisco(0);
		setAnnullato(java.lang.Boolean.valueOf("false"));
		// Richiede il nome del file di accorpamento
		getFileDialog2().setVisible(true);
		getErrore().setTitle("Messaggio");
		getmes().setText("Selezionare ora gli invii");
		getErrore().setVisible(true);
		// Se l'utente ha premuto il bottone Cancel l'operazione e' annullata
		if (getFileDialog2().getFile() != null) {
			loopFile(); // Esecuzione del programma

		} else {
			// Elimina la FileDialog e segna l'operazione come annullata
			ivjFileDialog2= null;
			ControllaMultiFile2026.inizializzaMulti();
			setAnnullato(java.lang.Boolean.valueOf("true"));
		}
	}

	/**
	 * Handle exception thrown from event.
	 */
	private void handleException(java.lang.Throwable exception) {
}
	/**
	 * Initialize connections
	 */
	private void initConnections() {
		getButton1().addActionListener(this);
	}

	/**
	 * Initialize the class.
	 */
	private void initialize() {
		setDisco(0);
		initConnections();
	}

	/**
	 * gestisce la lettura e l'accorpamento dei file
	 */
	private void loopFile() {
		// Runs once per selected file and calls itself recursively for the next one, so stack
		// depth grows with the number of files.
		try {
			String title= "";
			// On the first file the merge state is reset and the output name is fixed from the
			// save dialog; later calls reuse the stored name.
			if (getDisco() == 0) {
				title= "Selezionare il primo invio";
				ControllaMultiFile2026.inizializzaMulti();
			} else {
				// Disco counts files done so far, so with 2 of 5 done the title reads "invio 3 di
				// 5".
				title= "Selezionare invio " + (getDisco() + 1) + " di " + getTot();
			}
			getFileDialog1().setTitle(title);
			getFileDialog1().setVisible(true);
			if (getFileDialog1().getFile() == null) {
				ivjFileDialog1= null;
				ControllaMultiFile2026.inizializzaMulti();
				setAnnullato(java.lang.Boolean.valueOf("true"));
				return;
			}
			Vector<Object> v= new Vector<Object>();
			// Costruzione del nome del file multitot
			if (getDisco() == 0)
				setNomeOut(getFileDialog2().getDirectory() + getFileDialog2().getFile());
			String nomeIn= getFileDialog1().getDirectory() + getFileDialog1().getFile();
			// Esecuzione e gestione degli errori
			v= ControllaMultiFile2026.scriviMulti(nomeIn, getNomeOut());
			setRc((java.lang.Integer) v.elementAt(0));
			setMessaggio((java.lang.String) v.elementAt(3));
			// Rc 0 records the file and advances; 1-7 warns but still advances; 8-15 shows an
			// error and retries without changing counters; 16 or above aborts and marks the
			// operation cancelled.
			if (getRc() == 0) {
				listaFileDaBollinare.addElement(nomeIn);
				setDisco((java.lang.Integer) v.elementAt(1));
				setTot((java.lang.Integer) v.elementAt(2));
				// Stops when every expected file has been processed; the merge state is reset for
				// the next run.
				if (getDisco() == getTot()) {
					ControllaMultiFile2026.inizializzaMulti();
					return;
				}
			} else if (1 <= getRc() && 7 >= getRc()) {
				setDisco((java.lang.Integer) v.elementAt(1));
				setTot((java.lang.Integer) v.elementAt(2));
				getErrore().setTitle("Attenzione");
				getmes().setText(getMessaggio());
				getErrore().setVisible(true);
				// Dropping the reference forces a new dialog next time, since the old one was
				// disposed by Ok.
				ivjErrore= null;
				if (getDisco() == getTot()) {
					ControllaMultiFile2026.inizializzaMulti();
					return;
				}
			} else if (8 <= getRc() && 15 >= getRc()) {
				getErrore().setTitle("Errore");
				getmes().setText(getMessaggio());
				getErrore().setVisible(true);
				ivjErrore= null;
			} else if (16 <= getRc()) {
				getErrore().setTitle("Errore Grave - Fine Caricamento");
				getmes().setText(getMessaggio());
				getErrore().setVisible(true);
				ivjErrore= null;
				ivjFileDialog1= null;
				ControllaMultiFile2026.inizializzaMulti();
				setAnnullato(java.lang.Boolean.valueOf("true"));
				return;
			}
			// Riesegue l'istruzione 'loopFile' per la lettura del file avente indice
			// uguale al valore restituito di 'v.elementAt(1)'
			if (0 <= getRc() && 15 >= getRc())
				loopFile();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * Starts the application.
	 * @param args an array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		try {
			// Instanziazione e avvio della richiesta dei file
			new Multi().go();
			
		} catch (java.lang.Throwable exception) {
			System.err.println("Eccezione occorsa in " + "main() " + "di java.lang.Object");
			exception.printStackTrace(System.out);
		}
	}
	/**
	 * Setter method di annullato
	 */
	public void setAnnullato(Boolean annullato) {
		fieldAnnullato= annullato;
	}
	/**
	 * Setter method di disco
	 */
	public void setDisco(int disco) {
		fieldDisco= disco;
	}
	/**
	 * Setter method di messaggio
	 */
	public void setMessaggio(String messaggio) {
		fieldMessaggio= messaggio;
	}
	/**
	 * Setter method di nomeOut
	 */
	public void setNomeOut(String nomeOut) {
		fieldNomeOut= nomeOut;
	}
	/**
	 * Setter method di rc
	 */
	public void setRc(int rc) {
		fieldRc= rc;
	}
	/**
	 * Setter method di tot
	 */
	public void setTot(int tot) {
		fieldTot= tot;
	}
}
