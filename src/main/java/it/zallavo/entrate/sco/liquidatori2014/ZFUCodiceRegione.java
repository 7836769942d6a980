/*
 * Abstract base for checking and computing the rows of a quadro that pair a zone code with a
 * region code. preliquidaComponente first sets the calculated columns to 0. liquidaComponente then
 * loads the lookup resource for the presentation year. For each module and each row that holds
 * data, it runs the shared checks in controllaRiga before the subclass's liquidaRiga, and it calls
 * liquidaTotali once after all rows. Subclasses supply the lists of mandatory and calculated
 * columns and the row and total computations.
 */
package it.zallavo.entrate.sco.liquidatori2014;

import it.zallavo.entrate.dic.common.v4.DataTalvalix;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsaDiscr;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public abstract class ZFUCodiceRegione extends Sezione {

	
	int colonnaCodiceZFU;
	int colonnaCodiceRegione;
	UtilizzaRisorsaDiscr risorse;
	/**
	 * Full field code of the end date that controllaRiga compares against 31122013.
	 */
	String campoDataFine;
	
	
	
	public ZFUCodiceRegione(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga, 
													int colonnaCodiceZFU, int colonnaCodiceRegione, String campoDataFine) {
		super(d, doc, quadro, primaRiga, ultimaRiga);
		this.colonnaCodiceZFU=colonnaCodiceZFU;
		this.colonnaCodiceRegione=colonnaCodiceRegione;
		this.campoDataFine=campoDataFine;
	}
	

	@Override
	protected void liquidaComponente() {
		
		int anno=this.d.getInf().getAnnoPresentazione();
		// Must run before the row loop, because controllaRiga looks up codes in this resource. The
		// name is ZFU_regione_ followed by the year.
		initRisorse(anno);
		
		// cicla i controlli per tutti i moduli
		for(int m=1; m<=doc.dich.maxModuliDaQuadro(this.quadro); m++){
			String modulo = Util.formNum(8, m);
			for(int i=this.primaRiga; i<=this.ultimaRiga; i++){
				String riga = this.getRiga(i);
				
				//i controlli non vengono calcolati sui campi di riquadro non presenti nel documento
				boolean datiNelRigo=isPresenteDatoNelRigo(this.quadro+riga,modulo);
				// Rows without data in the document get neither the checks nor the row
				// calculation.
				if (datiNelRigo){
				
					controllaRiga(i,modulo);
					
					liquidaRiga(i,modulo);
					
				}
			}
		}
		
		//liquida il rigo di totale
		liquidaTotali();
		
	}

	private void initRisorse(int anno) {
		risorse= new UtilizzaRisorsaDiscr("ZFU_regione_"+anno);
	}


	/**
	 * @param numeroRiga
	 * @param modulo
	 */
	private void controllaRiga(int numeroRiga,String modulo) {
		String riga = this.getRiga(numeroRiga);
		int[] colonneObbligatorie = getColonneObbligatorie();
		// Controllo campo obbligatorio per tutte le colonne obbligatorie
		for (int j=0; j<colonneObbligatorie.length; j++) {
			int col=colonneObbligatorie[j];
			String colonna = Util.formNum(3, col);
			String campo = this.quadro + riga + colonna + modulo;
			controllaCampoObbligatorio(campo);
		}
		
		String campoZFU = this.quadro + riga
		+ Util.formNum(3, this.colonnaCodiceZFU) + modulo;
		
		String campoRegione = this.quadro + riga
		+ Util.formNum(3, this.colonnaCodiceRegione) + modulo;

		String valoreZFU= S(campoZFU);
		String valoreRegione= S(campoRegione);
		
		String dataFine="31122013";
		DataTalvalix data = new DataTalvalix(dataFine);	
		
		
		//ctrZFUdiverso1II superiore
		boolean dataFineSuccessiva_31_12=I(this.campoDataFine)>0 && Util.isData1MaggioreData2(S(this.campoDataFine), dataFine);
		
		if ( dataFineSuccessiva_31_12 && I(campoZFU)!=1){
			DIA(16, "1823", campoZFU, "", "", d.getInf().getNomeModello(), 
				new String[]{data.getGiorno()+"/"+data.getMese()+"/"+data.getAnno(),"1"} , "1012");
				
		}
		
		//ctrC2vuoto
		if (doc.dich.esisteCampo(campoZFU) && doc.dich.esisteCampo(campoRegione)){
			boolean exists=risorse.esisteCodice(valoreZFU, valoreRegione);
			if(exists==false){
				String msg=(valoreZFU);
				DIA(16, "1820", campoZFU, msg, "");
			}
		}
		
	}

	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();
		this.resetCampi();
	}

	private void resetCampi() {
		for(int m=1; m<=doc.dich.maxModuliDaQuadro(this.quadro); m++){
			String modulo = Util.formNum(8, m);
			for(int riga=this.primaRiga; riga<=this.ultimaRiga; riga++){
				int[] colonneCalcolate = getColonneCalcolate();
				for (int j=0; j<colonneCalcolate.length; j++) {
					int numColonna=colonneCalcolate[j];
					// Every calculated column is set to 0 in every module and every row in range,
					// whether or not the row holds data.
					inserisciCampo(getCodiceCampo(riga,numColonna,modulo),"0");
				}
			}
		}		
	}

	/**
	 * Joins quadro, the row from getRiga, the column as three digits and the module, so column 5
	 * becomes 005.
	 */
	protected String getCodiceCampo(int numRiga,int numColonna,String modulo){
		return this.quadro + 
			this.getRiga(numRiga) +
			Util.formNum(3, numColonna) +
			modulo;
	}
	
	protected abstract int[] getColonneObbligatorie();

	protected abstract int[] getColonneCalcolate();

	protected abstract void liquidaRiga(int numeroRiga,String modulo);
	
	protected abstract void liquidaTotali();

}
