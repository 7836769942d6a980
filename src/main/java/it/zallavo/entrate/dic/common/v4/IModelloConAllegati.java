package it.zallavo.entrate.dic.common.v4;

/**
 * Model that may carry attachments, parsed under the XPath node it returns.
 */
public interface IModelloConAllegati {

	public boolean puoContenereAllegati();

	/**
	 * Maximum number of attachments the model accepts.
	 */
	public int getAllegatiMax();

	/**
	 * Nome della Node XPATH relativa alla CU
	 *  nella quale devono essere parsati i tag degli allegati
	 * xxxxxxxxxx
	 * <AnagraficaAllegati13>
	 *         <Tipologia>F13</Tipologia>
	 *         <NumDocIdentificativoCUCertificazione>1</NumDocIdentificativoCUCertificazione>
	 *         <DatiAllegato>
	 *                 <Formato>BIN</Formato>
	 *                 <DatiFile>13 - testo  file da allegare</DatiFile>
	 *                 <RiferimentoAllegatoAlDocumento>/Modello730/DocumentoFiscale[1]/Sezione13</RiferimentoAllegatoAlDocumento>
     *         </DatiAllegato>
	 * </AnagraficaAllegati13>
	 * xxxxxxxxxx
	 *
	 *
	 *
	 * @return /Modello730/DocumentoFiscale[1]/AllegatiObbligatori
	 */
	public String getAllegatiXpathNode();

}
