package it.wki.sispac.carrier.telemimport.properties;

import it.wki.sispac.carrier.command.CommandFailure;

import java.util.Vector;
import java.util.logging.Logger;

/**
 * The Class PrintJobMapper.
 */
public class PrintJobMapper
{
	
	
	/** The _logger. */
	private static final Logger 	_logger = Logger.getLogger(PrintJobMapper.class.getName());
	
	/** The Constant NOT_INITIALIZED. */
	private static final int NOT_INITIALIZED = -1;
	
	/** The id page. */
	private String idPage;
	
	/** The field index. */
	private int fieldIndex = NOT_INITIALIZED;
	
	/** The switch new page. */
	private boolean switchNewPage = false;
	
	/** The field list. */
	private Vector<PJField> fieldList = null;
	
	
	
	
	/**
	 * Instantiates a new prints the job mapper.
	 *
	 * @param _idPage the id page
	 */
	public PrintJobMapper(final String _idPage)
	{
		idPage = _idPage;
	}

	
	/**
	 * Instantiates a new prints the job mapper.
	 *
	 * @param _idPage the id page
	 * @param _fieldList the field list
	 */
	public PrintJobMapper(final String _idPage, final Vector<PJField> _fieldList)
	{
		idPage = _idPage;
		setFieldList(_fieldList);
	}
	
	
	/**
	 * Gets the id page.
	 *
	 * @return the id page
	 */
	public String getIdPage() 
	{
		return idPage;
	}


	/**
	 * Sets the id page.
	 *
	 * @param idPage the new id page
	 */
	public void setIdPage(String idPage) 
	{
		this.idPage = idPage;
	}


	/**
	 * Gets the field list.
	 *
	 * @return the field list
	 */
	public Vector<PJField> getFieldList() 
	{
		return fieldList;
	}


	/**
	 * Sets the field list.
	 *
	 * @param fieldList the new field list
	 */
	public void setFieldList(Vector<PJField> fieldList)
	{
		this.fieldList = fieldList;
	}


	/**
	 * Adds the job mapper.
	 *
	 * @param jobMapper the job mapper
	 * @throws CommandFailure the command failure
	 */
	public void addJobMapper(final PJField jobMapper) throws CommandFailure
	{
		// A field whose page differs from this mapper's page is logged and dropped, not added, so
		// each mapper holds fields of one page only. The comparison ignores case and fails on a
		// null idPage.
		if (!idPage.equalsIgnoreCase(jobMapper.page))
		{
			_logger.info("Attenzione: nel file di mapping uno stesso elemento corrisponde a piu' codici pagina.");
			return;
		}
		
		// The list is created lazily, so the first accepted field allocates it.
		if (getFieldList() == null)
		{
			this.setFieldList(new Vector<PJField>());
		}

		getFieldList().add(jobMapper);
		return;
	}
	
	
	/**
	 * Current field.
	 *
	 * @return the PJ field
	 */
	public PJField currentField()
	{
		// Before the first nextField call the cursor is unset, so the first field is reported; an
		// empty or null list fails here.
		if (this.fieldIndex == NOT_INITIALIZED)
		{
			return this.getFieldList().get(0);	
		}
		
		return this.getFieldList().get(this.fieldIndex);
	}

	
	

	/**
	 * Next field.
	 *
	 * @return the PJ field
	 */
	public PJField nextField() 
	{
		// Requires a non-null list: a mapper built with only a page id has none until addJobMapper
		// runs.
		final int count = this.fieldList.size();
		
		// The flag is cleared on every call, so it is true only right after the call that wrapped.
		this.switchNewPage = false;
		
		if (this.fieldIndex == NOT_INITIALIZED)
		{
			this.fieldIndex = 0;
		}
		else
		{
			this.fieldIndex += 1;
		}
		
		// Past the last field the cursor wraps to 0 and flags a new page. With three fields the
		// calls return 0, 1, 2, then 0 with the flag set.
		if (this.fieldIndex >= count)
		{
			this.fieldIndex = 0;
			this.switchNewPage = true;
		}
		
		return this.getFieldList().get(this.fieldIndex);

	}

	
	/**
	 * Checks if is switch new page.
	 *
	 * @return true, if is switch new page
	 */
	public boolean isSwitchNewPage()
	{
		return switchNewPage;
	}

	
	/**
	 * Reset.
	 */
	public void reset()
	{
		// Only the cursor is rewound; the page flag keeps its last value until the next nextField
		// call.
		this.fieldIndex = NOT_INITIALIZED;
		
		return;
	}

	
	

}
