/*
 * Checks the DB section for one percipiente and raises diagnostics through DIA. Field 391 is
 * checked against the work-income fields 001/002 and against fields 392/393. Then, in each
 * existing module, a value in 396 requires 399.
 */
package it.zallavo.entrate.sco.modCUR2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneDBbonus extends Sezione
{
 private String valueCfPerc = null;
 private int codError = 0;

public SezioneDBbonus(Trace d, ContenutoDocumento doc,String percipiente,
		   int codGravError)
 {
  super(d,doc,"DB");
  valueCfPerc=percipiente;
  this.codError = codGravError;
 }


 protected void liquidaComponente()
 {
	String riga = "001";
	int codMessErr = 0;


	//il codice del messaggio si sposta di 100 se la gravità dell'errore non è CONFERMA
	codMessErr = codError==d.getInf().CONFERMA?0:100;

	boolean esisteRedditoLavoro = doc.dich.esisteCampo(quadro , riga , "001", "00000001") ||
			doc.dich.esisteCampo(quadro , riga , "002", "00000001");

	if (!doc.dich.esisteCampo(quadro , riga , "391", "00000001") && esisteRedditoLavoro)
	   DIA(d.getInf().BLOCCANTE_NO_BP, "5035", quadro + riga + "391" + "00000001", "", "", "", valueCfPerc);
	// Both this check and the 5035 check above can fire for the same missing 391.
	if (!doc.dich.esisteCampo(quadro , riga , "391", "00000001"))
	 if ( doc.dich.esisteCampo(quadro , riga , "392", "00000001") ||
	      doc.dich.esisteCampo(quadro , riga , "393", "00000001")
	    )
	    DIA(d.getInf().BLOCCANTE_NO_BP, "5034", quadro + riga + "391" + "00000001", "", "", "", valueCfPerc);
	// Value "1" makes 392 mandatory and "2" forbids it; any other value skips both checks.
	if (S(quadro + riga + "391" + "00000001").equals("1"))
	  {
	   if (!doc.dich.esisteCampo(quadro , riga , "392", "00000001"))
	     DIA(d.getInf().BLOCCANTE_NO_BP, "5036", quadro + riga + "392" + "00000001", "", "", "", valueCfPerc);
	  }
	if (S(quadro + riga + "391" + "00000001").equals("2"))
	  {
	   if (doc.dich.esisteCampo(quadro , riga , "392", "00000001"))
	      DIA(d.getInf().BLOCCANTE_NO_BP, "5037", quadro + riga + "392" + "00000001", "", "", "", valueCfPerc);
	  }

	//02 per ogni modulo con il campo 396 valorizzato occorre indicare il campo 399

	int indmod = 1;
	String modulo;
	// Modules are numbered from 1 to maxModuliDaQuadro and formatted as 8-digit ids, e.g. 3
	// becomes "00000003". Numbers with no module are skipped by esisteModulo.
	while (indmod <= doc.dich.maxModuliDaQuadro(quadro))
	 {
	  modulo = Util.formNum(8, indmod);


	  if ((doc.dich.esisteModulo(modulo)) && (!doc.dich.esisteCampo(quadro,riga,"399",modulo)))
	  {
		if (doc.dich.esisteCampo(quadro,riga,"396",modulo))
		  	 DIA(codError, (5208+codMessErr)+"", quadro + riga + "399" + modulo, "", "", "", valueCfPerc);
	  }

	  ++indmod;
	}



 } //liquidaComponente

}
