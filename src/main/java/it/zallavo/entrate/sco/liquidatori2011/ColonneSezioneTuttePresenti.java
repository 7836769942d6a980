/*
 * Requires every column listed in numColonne to exist in each present row from primaRiga to
 * ultimaRiga, in every module. Each field code is quadro, a 3-digit row, a 3-digit column and an
 * 8-digit module. Every missing field raises 1016 with severity rc.
 */
package it.zallavo.entrate.sco.liquidatori2011;

import it.zallavo.entrate.sco.generale2012.Util;

/**
 * Verifica la presenza di tutte le colonne in ogni riga
 */
public class ColonneSezioneTuttePresenti extends Sezione {

	protected int[] numColonne;
	protected int rc;
	
	@Override
	protected void liquidaComponente(){
		for(int indmod=1;indmod<=getNumMaxMod();indmod++){
			String modulo=Util.formNum(8,indmod);
			for(int indriga=primaRiga;indriga<=ultimaRiga;indriga++){
				String riga=Util.formNum(3,indriga);
				if(doc.dich.esisteQuadroRigaModello(quadro+riga+modulo)) {
					for(int i=0; i<numColonne.length; i++) {
						String codice=quadro+riga+Util.formNum(3,numColonne[i])+modulo;
						if(!doc.dich.esisteCampo(codice)) {
							DIA(rc,"1016",codice,"");
						}
					}
				}
			}
		}
	}
	
	/**
	 * numColonne is stored as passed, so later changes to that array affect the check.
	 */
	public ColonneSezioneTuttePresenti(ContenutoDocumento doc,String quadro,long numMaxmod,int primaRiga,int ultimaRiga,int nColonne[],int rc){
		super(doc,quadro,numMaxmod,primaRiga,ultimaRiga);
		this.numColonne=nColonne;
		this.rc=rc;
	}

}
