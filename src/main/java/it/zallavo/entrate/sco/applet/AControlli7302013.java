/*
 * Checks a Modello 730 supply file and then shows its diagnostics. On bControlla, actionPerformed
 * calls the inherited eseguiControllo and maps its return code (14, 16, 24) to a message.
 * parteControllo validates the XML, finds the main model class and its description, asks for the
 * output name and starts parteGauge. run then invokes M73013 and passes the .dgn file to
 * visualizza, which renders it with VisualXml and opens the resulting .wri file. flagMulti and
 * flagDiagnostico are set by the dialog buttons in actionPerformed and read later by
 * parteControllo and visualizza.
 */
package it.zallavo.entrate.sco.applet;

import it.zallavo.entrate.sco.common2013.ParseXML;
import it.zallavo.entrate.sco.common2013.VisualXml;
import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.utility.Multi;
import it.zallavo.entrate.sco.utility.UtilizzaRisorsa;

import java.awt.FileDialog;
import java.awt.List;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileReader;

public class AControlli7302013 extends AControlli2013 {
	private static final long serialVersionUID = -55934325255674189L;

	public AControlli7302013() {
		super();
		setTitle("Controllo Modello 730 ver. 1.0.3");
	}

	/**
	 * Lazily builds the frame in the shared self field; any frame already stored there is reused.
	 */
	public static AControlli2013 getAControlli730beta() {
		if (self == null) {
			self = new AControlli7302013();
		}
		return self;
	}

	public static void main(String[] args) {
        UtilizzaRisorsa p = new UtilizzaRisorsa("paramControlli");
        // pDCM becomes 1 only when the resource value for "dcm" is exactly "1"; any other value
        // gives 0.
        pDCM = p.getDescrizione("dcm").equals("1")?1:0;
        getAControlli730beta().setVisible(true);
	}

	public List insertLineModelli(List lista) {
		String[] mainModelli=new String[] {"M73013"};
		String desc="";
		for(int i=0;i<mainModelli.length;i++) {
			desc=insertDescrModello(mainModelli[i]);
			if(desc.length()>0)
				lista.add(desc);

		}
		if (getStaticStringDaClass("M73013","descrizione").trim().length()>55) {
			String descrStudi=getStaticStringDaClass("M73013","descrizione").substring(55);
			lista.add(descrStudi.substring(0,17)+"                  "+descrStudi.substring(23,29)+"  "+descrStudi.substring(33));
		}
		else
			System.out.println("Controlli Studi di Settore non installato");
		return lista;
	}


	/**
	 * parmThread 1 runs the check and parmThread 2 only updates the gauge; every Throwable is
	 * swallowed by the outer catch.
	 */
	public void run() {
		String NomeDgn=fileDialogDgn.getDirectory()+fileDialogDgn.getFile();
		try {
			if (parmThread==1) {
				setThread(2);
				barra.start();
				try {
					String NomeDcm=Util.cambiaEstensione(NomeDgn,"dcm");
					String descrizione = descrizioneMain;
					if (descrizione.indexOf("Modello 730")>=0){
						if (checkAncheDCM.getState()) {
							invokeClassWithParamArrStr("M73013","main",new Object [] {paramInput(nomeFileInput,NomeDgn,NomeDcm)});
						}
						else {
							invokeClassWithParamArrStr("M73013","main",new Object [] {paramInput(nomeFileInput,NomeDgn)});
						}

						invokeClassWithParamInt("M73013","setPercentuale",new Object [] {new Integer(0)});
					}


					barra=null;
					labelPercentuale.setText("");
					setThread(1);
					bControlla.setEnabled(true);
					bDiagnostici.setEnabled(true);
					gauge.setValue(0);

					dialogDiagn.setVisible(true);

					// The flag passed here is the one bOKDiagn stored from check1–check3.
					visualizza(Util.cambiaEstensione(NomeDgn,"dgn"), flagDiagnostico);
				}
				// fine TRY
				catch (Exception x) {
					// The error path restores the same controls as the success path before it
					// shows the message.
					labelPercentuale.setText("");
					setThread(1);
					bControlla.setEnabled(true);
					bDiagnostici.setEnabled(true);
					gauge.setValue(0);
					char disco=NomeDgn.charAt(0);
					String messaggio="";
					if (disco=='A' || disco=='a')
						messaggio="\n\nControllare che il dischetto non sia protetto in scrittura oppure \nnon abbia esaurito lo spazio.";
					tArea.setText("Esecuzione Terminata con errore Irrecuperabile: \n"+x.toString()+messaggio+"\n\nPer problemi contattare l'Assistenza Tecnica alla \nE-mail assistenza@supporto.example");

					dialogMes.setTitle("Errore!");
					dialogMes.setVisible(true);
				}
				barra = null;
				control = null;
			}
			if (parmThread==2) {
				aggiornaGauge();
			}
		}
		catch(Throwable e) {
			//nothing
		}
	}

	protected String getNomeNoteVer() {
		return "NoteDiVersione730";
	}

	/**
	 * Returns 16 when VisualXml rejects the file; otherwise it opens the matching .wri file and
	 * returns execute's result.
	 */
	protected int visualizza(String path, String flagDiagnostico) {
		try {
			String[] args = paramInput(path, flagDiagnostico);
			VisualXml.main(args);
		}
		catch (MainException e) {
			dialogMes.setTitle("Errore!");
			tArea.setText("Il file selezionato non può essere Visualizzato.\n");
			System.out.println("Il file selezionato non può essere Visualizzato.\n"+e.getMessage());

			dialogMes.setVisible(true);
			return 16;
		}
		path=Util.cambiaEstensione(path,"wri");
		return execute(path);

	}

	protected int parteControllo() throws Exception {
		// Only one read into a 20000-character buffer is made, so ricercaNomeSuXML sees at most
		// the start of the file.
		FileReader fr=new FileReader(nomeFileInput);
		char[] modC=new char[20000];
		fr.read(modC);
		// A file that ParseXML cannot build gives 16, which actionPerformed reports as not being a
		// supply file.
		try {
			new ParseXML(nomeFileInput, "");
		}
		catch (Exception e) {
			return 16;
		}
		String mainNome="";

		mainNome=ricercaNomeSuXML(modC);

		// Maps model names, e.g. "MSCS12" becomes "MSCE12", while MFORDF is replaced outright by
		// MFOR02.
		if (mainNome.equals("MFORDF"))
			mainNome="MFOR02";
		else if (mainNome.startsWith("MSCS"))
			mainNome="MSCE" + mainNome.substring(4);

		descrizioneMain = getStaticStringDaClass(mainNome,"descrizione");
		// An empty description means no class answered for that name, so 14 ("cannot be checked")
		// is returned.
		if (descrizioneMain.trim().length()==0)
			return 14;

		// Shortens long descriptions: for a 100-character text, characters 0–52, then " - ", then
		// 55–71, 78–83 and 88–99, giving 96 characters.
		if (descrizioneMain.trim().length()>54 && descrizioneMain.length()>=88)
			descrizioneMain = descrizioneMain.substring(0,53)+"  - "+descrizioneMain.substring(55).substring(0,17)+"  "+descrizioneMain.substring(55).substring(23,29)+"  "+descrizioneMain.substring(55).substring(33);

		labelDescControlli.setText(descrizioneMain);

		String descrizione = descrizioneMain;
		// forniture 770 e denunce mensili: possibile fornitura multipla
		if (descrizione.indexOf("770")>=0||descrizione.indexOf("Denunce Mensili Analitiche")>=0){
			dialogForn.setTitle("Selezione tipo fornitura");
			dialogForn.setVisible(true);
			// flagMulti is set by bFornSi or bFornNo in actionPerformed.
			if (flagMulti) {
				checkAncheDCM.setState(false);
				checkSoloControllo.setState(true);
				// Multi produces the combined file, whose name replaces nomeFileInput.
				Multi m=new Multi();
				m.go();
				nomeFileInput=m.getNomeOut();
				if (!m.getAnnullato()) {
					String ni=nomeFileInput;
					// This path is split on the platform separator, and the directory keeps its
					// trailing separator.
					int xb=ni.lastIndexOf(File.separator);
					int xp=ni.lastIndexOf(".");
					fileDialogDgn.setDirectory(ni.substring(0,xb+1));
					if (xp>=0)
						fileDialogDgn.setFile(ni.substring(xb+1, xp));
					else
						fileDialogDgn.setFile(ni.substring(xb+1, ni.length()));

					gauge.setValue(0);
					if (!modalitaDrop)
						fileDialogDgn.setVisible(true);
					if (fileDialogDgn.getFile()!=null)
						parteGauge();

				}
				else{
					// When Multi is cancelled, any output file it named is deleted.
					if (nomeFileInput.trim().length()!=0) {
						File f=new File(nomeFileInput);
						f.delete();
						f=null;
					}
				}

				m=null;
				return 0;
			}
		}

		// Presets the output dialog, e.g. "C:\dati\forn.xml" on Windows gives directory "C:\dati\"
		// and file "forn".
		fileDialogDgn.setDirectory(nomeFileInput.substring(0,1+nomeFileInput.lastIndexOf(File.separator)));
		String nomefile = nomeFileInput.substring(1+nomeFileInput.lastIndexOf(File.separator));
		int x=nomefile.lastIndexOf(".");
		if (x>=0)
			fileDialogDgn.setFile(nomefile.substring(0,x));
		else
			fileDialogDgn.setFile(nomefile);

		gauge.setValue(0);
		// In drop mode the dialog is not shown, so the preset name stays and the check always goes
		// on.
		if (!modalitaDrop)
			fileDialogDgn.setVisible(true);

		// A cancelled dialog leaves getFile null, so no check starts.
		if (fileDialogDgn.getFile()!=null)
			parteGauge();
		return 0;

	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource()==bChiudi) {
			dispose();
			// Closing the main window ends the whole process.
			System.exit(0);
		}
		if (e.getSource()==bChiudiMes) {
			dialogMes.dispose();
		}

		if (e.getSource()==bModelli)
			dialogModelli.setVisible(true);

		if (e.getSource()==bControlla) {
			// Codes 14 and 16 come from parteControllo.
			int rc=eseguiControllo();
			if (rc > 0) {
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

		if (e.getSource()==bFornSi) {
			flagMulti=true;
			dialogForn.dispose();
		}
		if (e.getSource()==bFornNo) {
			flagMulti=false;
			dialogForn.dispose();
		}
		if (e.getSource()==bOKDiagn) {
			// The last ticked box wins: with check1 and check3 both ticked, the flag ends as "3".
			if(check1.getState())flagDiagnostico="1";
			if(check2.getState())flagDiagnostico="2";
			if(check3.getState())flagDiagnostico="3";

			dialogDiagn.dispose();
		}
		if (e.getSource()==bVisualizzatore)
			visualizzaXML();
		if (e.getSource()==bDiagnostici) {

			fileDialogInput.setVisible(true);

			if (fileDialogInput.getFile()!=null) {
				// Diagnostics opened by hand always use flag "0".
				visualizza(fileDialogInput.getDirectory()+fileDialogInput.getFile(), "0");
			}
		}
		if (e.getSource()==bNoteDiVersione) {
			// The release-notes document name comes from getNomeNoteVer.
			execute("http://jws.dichiarazioni.example/jws/dichiarazioni/2013/pdf/"+ getNomeNoteVer()+ ".pdf");
		}
	}

	private void visualizzaXML() {
		// Any file chosen here is passed straight to execute.
		FileDialog fd=new FileDialog(this);
		fd.show();
		if (fd.getFile()!=null) {
			execute(fd.getDirectory()+fd.getFile());
		}
	}
}
