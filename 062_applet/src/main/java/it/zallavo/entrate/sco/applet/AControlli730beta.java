/*
 * Sets up the window for checking a Modello 730 declaration with the M73013 class, called through
 * the superclass's reflective invoke helpers. main shows the single frame kept in self, and
 * insertLineModelli lists the installed model descriptions. run has two roles picked by
 * parmThread: with 1 it runs the check, resets the controls, shows the diagnostics dialog and
 * calls visualizza; with 2 it refreshes the gauge. Here visualizza and parteControllo only return
 * 0.
 */
package it.zallavo.entrate.sco.applet;

import it.zallavo.entrate.sco.generale2012.Util;

import java.awt.List;

public class AControlli730beta extends AControlli2013 {
	private static final long serialVersionUID = -55934325255674189L;

	public AControlli730beta() {
		super();
		setTitle("Controllo Modello 730 ver. 1.2.0 beta");
	}

	/**
	 * Creates the frame lazily in the shared self field; if self already holds a frame, that one
	 * is returned instead.
	 */
	public static AControlli2013 getAControlli730beta() {
		if (self == null) {
			self = new AControlli730beta();
		}
		return self;
	}

	public static void main(String[] args) {
        // pDCM is fixed to 0 here rather than read from the paramControlli resource.
        pDCM = 0;
        AControlli730beta.getAControlli730beta().setVisible(true);
	}

	public List insertLineModelli(List lista) {
		String[] mainModelli=new String[] {"M73013"};
		String desc="";
		for(int i=0;i<mainModelli.length;i++) {
			desc=insertDescrModello(mainModelli[i]);
			if(desc.length()>0)
				lista.add(desc);

		}
		// The text from character 55 of the M73013 description becomes a second list line made of
		// characters 55–71, 78–83 and 88 onward, joined by fixed runs of spaces.
		if (getStaticStringDaClass("M73013","descrizione").trim().length()>55) {
			String descrStudi=getStaticStringDaClass("M73013","descrizione").substring(55);
			lista.add(descrStudi.substring(0,17)+"                  "+descrStudi.substring(23,29)+"  "+descrStudi.substring(33));
		}
		else
			System.out.println("Controlli Studi di Settore non installato");
		return lista;
	}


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
							// The DCM name is passed only when checkAncheDCM is ticked; otherwise
							// M73013 receives just the input and diagnostic names.
							invokeClassWithParamArrStr("M73013","main",new Object [] {paramInput(nomeFileInput,NomeDgn,NomeDcm)});
						}
						else {
							invokeClassWithParamArrStr("M73013","main",new Object [] {paramInput(nomeFileInput,NomeDgn)});
						}

						// Sets the M73013 progress back to 0 once its main returns.
						invokeClassWithParamInt("M73013","setPercentuale",new Object [] {new Integer(0)});
					}


					barra=null;
					labelPercentuale.setText("");
					setThread(1);
					bControlla.setEnabled(true);
					bDiagnostici.setEnabled(true);
					gauge.setValue(0);

					dialogDiagn.setVisible(true);

					visualizza(Util.cambiaEstensione(NomeDgn,"dgn"), flagDiagnostico);
				}
				// fine TRY
				catch (Exception x) {
					// An output path on drive A or a adds a hint about write protection or a full
					// disk to the message.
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

	protected int visualizza(String path, String flagDiagnostico) {
		return 0;
	}
	protected int parteControllo() throws Exception {
		return 0;

	}


}
