/*
 * Validates a deficit section for one module. The section is made of a header row at primaRiga, a
 * second row, and detail rows up to ultimaRiga. A reference total is read from column 003 of the
 * header row, in the module that determinaModuloTotale picks, and amounts in columns 003 and 004
 * are compared against it. Column 002 of the header supplies a type, and column 004 is accepted
 * only for types 2 and 3, both in the header and in each detail row.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class OpStraordinarieDisavanzo extends Sezione {
	long numMod;
	int primaRigaSezione;
	public OpStraordinarieDisavanzo(ContenutoDocumento doc, String quadro,long numMod, int primaRiga, int ultimaRiga,int primaRigaSezione) {
		super(doc, quadro, numMod, primaRiga, ultimaRiga);
		this.numMod=numMod;
		this.primaRigaSezione=primaRigaSezione;
	}

	/**
	 * Scans from numMod down to 1 and returns the first module whose column 001 of
	 * primaRigaSezione is nonzero or that has row primaRiga, else 1. With numMod 3 and only module
	 * 2 filled, the total comes from module 2.
	 */
	protected long determinaModuloTotale(){
		long numeroModuloTotale=numMod;
		
		for (int m=(int)numeroModuloTotale;m>=1;m--) {
			if(L(quadro+Util.formNum(3,primaRigaSezione)+"001"+Util.formNum(8,m))!=0||
					doc.dich.esisteQuadroRigaModello(quadro,Util.formNum(3,primaRiga),Util.formNum(8,m))){
			    return m;
			}
		}
		return 1;
	}
	
	protected void liquidaComponente() {
		String modulo=Util.formNum(8,numMod),
			   codice;
		long totale=L(quadro+Util.formNum(3,primaRiga)+"003"+Util.formNum(8,determinaModuloTotale()));
		
		codice=quadro+Util.formNum(3,primaRiga)+"002"+modulo;
		if (doc.dich.esisteQuadroRigaModello(quadro,Util.formNum(3,primaRiga),modulo) && !doc.esisteCampo(codice) )
			DIA(Costanti.CONFERMA,"1016",codice,"");
		
		// Read once from the header and reused for every detail row below.
		int tipoDisavanzo=I(quadro+Util.formNum(3,primaRiga)+"002"+modulo);
		
		codice=quadro+Util.formNum(3,primaRiga)+"004"+modulo;
		if (	doc.dich.esisteCampo(codice))
			if( tipoDisavanzo!=2 && tipoDisavanzo!=3 )
				DIA(Costanti.CONFERMA,"4173",codice,S(codice));

		codice=quadro+Util.formNum(3,primaRiga)+"004"+modulo;
		if (L(codice)>totale)
			DIA(Costanti.CONFERMA,"4174",codice,S(codice), totale);

		// Exceeding the total in the second row's column 003 uses BLOCCANTE_NO_BP, while the
		// header's column 004 above uses CONFERMA.
		codice=quadro+Util.formNum(3,primaRiga+1)+"003"+modulo;
		if (L(codice)>totale)
			DIA(Costanti.BLOCCANTE_NO_BP,"4150",codice,S(codice), totale);
		
		
		// Detail rows start two rows after primaRiga; any row absent from this module is skipped
		// entirely.
		for (int r=primaRiga+2;r<=ultimaRiga;r++){
			String riga=Util.formNum(3,r);
			if (doc.dich.esisteQuadroRigaModello(quadro,riga,modulo)) {
			codice=quadro+riga+"001"+modulo;
			if (!doc.dich.esisteCampo(codice))
				DIA(Costanti.BLOCCANTE_NO_BP,"1016",codice,"");

			codice=quadro+riga+"002"+modulo;
			// Columns 002 and 003 are tested for a zero value through L, not with esisteCampo as
			// column 001 is.
			if (L(codice)==0)
				DIA(Costanti.BLOCCANTE_NO_BP,"1016",codice,"");
			
			codice=quadro+riga+"003"+modulo;
			if (L(codice)==0)
				DIA(Costanti.BLOCCANTE_NO_BP,"1016",codice,"");
				
			codice=quadro+riga+"003"+modulo;
			if (L(codice)>totale)
				DIA(Costanti.CONFERMA,"4151",codice,S(codice), totale);


			codice=quadro+Util.formNum(3,riga)+"004"+modulo;
			if (	doc.dich.esisteCampo(codice))
				if( tipoDisavanzo!=2 && tipoDisavanzo!=3 )
					DIA(Costanti.CONFERMA,"4173",codice,S(codice));
			
			codice=quadro+riga+"004"+modulo;
			// Each row's column 004 is bounded by its own column 003, not by the total: with 003
			// at 500 and 004 at 600, 4174 is raised with 500 attached.
			if (L(codice)>L(quadro+riga+"003"+modulo))
				DIA(Costanti.CONFERMA,"4174",codice,S(codice), L(quadro+riga+"003"+modulo) );
			}
		}
		


	}

}
