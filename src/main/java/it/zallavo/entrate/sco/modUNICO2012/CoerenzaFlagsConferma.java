/*
 * Cross-checks a confirmation box against a block of confirmation flags, and each flag against its
 * declaration type. The constructor stores three arrays of box names, indexed by REDDITI, IVA and
 * STUDI. liquidaComponente first checks the confirmation box against the flag range, then pairs
 * the flag at row primaRiga+i with array i.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class CoerenzaFlagsConferma extends Sezione
{
	private String casella_conferma;
	private String[][] caselleDichiarazioni=new String[3][];
	private static int REDDITI=0;
	private static int IVA=1;
	private static int STUDI=2;

public CoerenzaFlagsConferma(Trace d, ContenutoDocumento doc, String quadro,
	String casella_conferma,
	int primoCampoFlagConferma,
	int ultimoCampoFlagConferma,
	String[] CaselleRedditi,
	String[] CaselleIVA,
	String[] CaselleStudi)
{
	super(d,doc,quadro, primoCampoFlagConferma, ultimoCampoFlagConferma);
	this.casella_conferma=casella_conferma;
	caselleDichiarazioni[REDDITI]=CaselleRedditi;
	caselleDichiarazioni[IVA]=CaselleIVA;
	caselleDichiarazioni[STUDI]=CaselleStudi;
}
protected void liquidaComponente()
{
	String codice;
	codice=casella_conferma;
	// If L of the box is 1 and no field is set in doc.recB across primaRiga..ultimaRiga, 1357 is
	// raised; if L is 0 and any field is set, 1358 is raised.
	if(L(codice)==1&&!Util.esisteAlmenoUnCampo(doc.recB,primaRiga,ultimaRiga))
		DIA(d.getInf().BLOCCANTE_NO_BP,"1357",restituisciCodiceCampo("XX"+codice),S(codice));
	if(L(codice)==0&&Util.esisteAlmenoUnCampo(doc.recB,primaRiga,ultimaRiga))
		DIA(d.getInf().BLOCCANTE_NO_BP,"1358",restituisciCodiceCampo("XX"+codice),S(codice));
	//Controlla che ci sia la casella corretta nei quadri reddito,iva,studi di settore per ogni conferma
	for(int i=0;i<caselleDichiarazioni.length;i++)
	{
		// Flag keys are "B" plus the row, so with primaRiga 5 the loop checks B5, B6 and B7.
		codice="B"+(primaRiga+i);
		if(L(codice)==1&&!presenzaTipoDichiarazione(caselleDichiarazioni[i],i))
			DIA(d.getInf().BLOCCANTE_NO_BP,"1356",restituisciCodiceCampo("XX"+codice),S(codice));
	}
}

private boolean presenzaTipoDichiarazione(String[] caselle,int i)
{
	// Returns on the first box whose L is 1 or 2. An empty array gives false, and a null array
	// throws NullPointerException, but only when the flag's L is 1.
	for(int j=0;j<caselle.length;j++)
	{
		if((L(caselle[j])==1||L(caselle[j])==2))
			return true;
	}
	return false;
}
}
