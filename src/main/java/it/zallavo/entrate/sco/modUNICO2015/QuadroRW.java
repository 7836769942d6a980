package it.zallavo.entrate.sco.modUNICO2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;

public class QuadroRW extends Quadro {

	String data_fine;
	protected void liquidaComponente() {
		
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modulo=Util.formNum(8,indmod);
			// Only righi 1 to 5 of each module are checked, and only those that exist.
			for(int indriga = 1; indriga <= 5; indriga++){
				String riga=Util.formNum(3,indriga);
				//include tutti i campi del rigo se esiste il rigo
				if(doc.dich.esisteQuadroRigaModello(new StringBuilder("RW").append(riga).append(modulo).toString())){
					//CODICE ATTIVITA PRINCIPALE DEVE ESSERE SEMPRE PRESENTE
					String codice = new StringBuilder(""+quadro).append(riga).append("001").append(modulo).toString();
					if(!doc.dich.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codice ,"","");
					//CODICE STATO DEVE ESSERE SEMPRE PRESENTE
					codice = new StringBuilder(""+quadro).append(riga).append("003").append(modulo).toString();
					if(!doc.dich.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codice ,"","");
					//valore ITV alla fine deve esistere sempre
					codice = new StringBuilder(""+quadro).append(riga).append("004").append(modulo).toString();
					if(!doc.dich.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codice ,"","");
					//TIPO DETENZIONE DEVE ESSERE SEMPRE PRESENTE
					codice = new StringBuilder(""+quadro).append(riga).append("005").append(modulo).toString();
					if(!doc.dich.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codice ,"","");
					//NUMERO GIORNI DEVE ESSERE SEMPRE PRESENTE
					codice = new StringBuilder(""+quadro).append(riga).append("006").append(modulo).toString();
					if(!doc.dich.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codice ,"","");
					//INDICATORE CONDUZIONE DEVE ESSERE SEMPRE PRESENTE
					codice = new StringBuilder(""+quadro).append(riga).append("007").append(modulo).toString();
					if(!doc.dich.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codice ,"","");
					//Controllo IVIE IVAFE
					controllaIVIE_IVAFE( riga, modulo);
					
					// Columns 19 and 21 are only a warning (CONFERMA), and only when column 2 is
					// not set to 1.
					codice = quadro +riga+"019"+modulo;
					//descrizione chiave svizzera
					if (doc.dich.esisteCampo(codice) && !esisteVedereIstruzioni( riga, modulo)) {
						DIA(d.getInf().CONFERMA,"4389",codice,S(codice),"");
					}
					
					codice = quadro +riga+"021"+modulo;
					//conto corrente svizzero o stato estero a fiscalita privilegiata
					if (doc.dich.esisteCampo(codice) && !esisteVedereIstruzioni( riga, modulo)) {
						DIA(d.getInf().CONFERMA,"4389",codice,S(codice),"");
					}
					
					codice = new StringBuilder(""+quadro).append(riga).append("024").append(modulo).toString();
					//controllo che 22 e 23 esistano con il 24
					if (doc.dich.esisteCampo(codice) && (!doc.dich.esisteCampo(""+quadro+riga+"022"+modulo) || !doc.dich.esisteCampo(""+quadro+riga+"023"+modulo))) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "4513", codice, S(codice), "");
					}
				}
				
			}
		}
		
	}

        /**
         * True only when column 2 of the rigo holds 1.
         */
        protected boolean esisteVedereIstruzioni( String riga,String modulo) {

	        if(I(new StringBuilder(""+quadro).append(riga).append("002").append(modulo).toString())==1) return true;

	        return false;
	}
	
	
	//nessun controllo IVIE/IVAFE in questo modello
	protected void controllaIVIE_IVAFE(String riga,String modulo){
	}
	
	
	public QuadroRW(Trace d,ContenutoDocumento doc,String quadroDaLiquidare) {
		// The default data_fine is "3112" followed by the reference year, in day, month, year
		// order.
		this(d,doc,quadroDaLiquidare,""+"3112"+(d.getInf().getAnnoRiferimento()));
	}
	
	public QuadroRW(Trace d,ContenutoDocumento doc,String quadroDaLiquidare,String data_fine) {
		super(d,doc,"RW",quadroDaLiquidare);
		this.data_fine=data_fine;
	}
	


}
