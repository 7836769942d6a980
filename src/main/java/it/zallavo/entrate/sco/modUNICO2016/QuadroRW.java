/*
 * Validates the RW section of a declaration, looping over every module up to getNumMaxMod() and
 * rows 1 to 5, and checking only the rows that exist in that module. For each such row it requires
 * columns 001 and 003 to 007, reporting blocking diagnostic 1016 for each missing one. It then
 * runs the controllaIVIE_IVAFE hook. Columns 019 or 021 present without column 002 equal to 1
 * raise confirmation 4389. Column 024 present without both 022 and 023 raises blocking 4513.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRW extends Quadro {
	
	String data_fine; 

	public QuadroRW(Trace trace, ContenutoDocumento doc, String quadroDaLiquidare)
	{
		// The default end date is "3112" followed by the reference year, so a reference year of
		// 2015 yields "31122015".
		this(trace, doc, quadroDaLiquidare, "3112" + trace.getInf().getAnnoRiferimento());
	}
	
	public QuadroRW(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, String data_fine)
	{
		super(d, doc, "RW", quadroDaLiquidare);
		this.data_fine = data_fine;
	}
	

	@Override
	protected void liquidaComponente() {
		 // CONTROLLI SUI CAMPI
		 for (int indmod = 1; indmod <= getNumMaxMod(); indmod++)
		 {
			 String modulo = Util.formNum(8, indmod);
			 for (int indriga = 1; indriga <= 5; indriga++)
			 {
				 String riga = Util.formNum(3, indriga);
				 // Field codes join section, row, column and module; rows absent from a module are
				 // skipped, so no diagnostics are raised for them.
				 if (doc.dich.esisteQuadroRigaModello("RW" + riga + modulo))
				 {
					 // Controllo RW[riga][colonna]
					 String codice = quadro + riga + "001" + modulo;
					 if (!doc.dich.esisteCampo(codice))
						 DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "","");
					 codice = quadro + riga + "003" + modulo;
					 if (!doc.dich.esisteCampo(codice))
					    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "","");
					 codice = quadro + riga + "004" + modulo;
					 if (!doc.dich.esisteCampo(codice))
						 DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "","");
					 codice = quadro + riga + "005" + modulo;
					 if (!doc.dich.esisteCampo(codice))
						 DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "","");
					 codice = quadro + riga + "006" + modulo;
					 if (!doc.dich.esisteCampo(codice))
						 DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "","");
					 codice = quadro + riga + "007" + modulo;
					 if (!doc.dich.esisteCampo(codice))
						 DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "","");

					 // Runs after the presence checks and before the 019/021 checks; it returns at
					 // once here.
					 controllaIVIE_IVAFE(riga, modulo);

					 codice = quadro + riga + "019" + modulo;
					 if (doc.dich.esisteCampo(codice) && !esisteVedereIstruzioni(riga, modulo))
						 DIA(d.getInf().CONFERMA, "4389", codice, S(codice),"");
					 codice = quadro + riga + "021" + modulo;
					 if (doc.dich.esisteCampo(codice) && !esisteVedereIstruzioni(riga, modulo))
						 DIA(d.getInf().CONFERMA, "4389", codice, S(codice),"");

					 codice = quadro + riga + "024" + modulo;
					 // Column 024 needs both 022 and 023; if either is missing, 4513 is raised
					 // once.
					 if (doc.dich.esisteCampo(codice) && (!doc.dich.esisteCampo(quadro + riga + "022" + modulo) || !doc.dich.esisteCampo(quadro + riga + "023" + modulo)))
  				    DIA(d.getInf().BLOCCANTE_NO_BP, "4513", codice, S(codice), "");
				 }
			 }
		 }
	}

	protected boolean esisteVedereIstruzioni(String riga, String modulo)
	{
		// Only an integer value of exactly 1 in column 002 counts, so any other value lets 4389
		// fire.
		if (I(quadro + riga + "002" + modulo) == 1)
			 return true;

		 return false;
	}

	protected void controllaIVIE_IVAFE(String riga, String modulo)
	{
		return;
	}
	

}
