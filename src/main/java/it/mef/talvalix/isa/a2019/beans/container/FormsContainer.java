package it.mef.talvalix.isa.a2019.beans.container;

import java.util.ArrayList;
import java.util.List;

/**
 * The form list starts empty; getForm returns the live list, as documented below.
 */
public class FormsContainer extends TagContainer {

	protected List<FormContainer> listForm = new ArrayList<FormContainer>();

	/**
	 * Gets the value of the form property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside this object.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getForm().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link FormContainer }
	 * 
	 * 
	 */
	public List<FormContainer> getForm() {
		return listForm;
	}

	/**
	 * @param listForm
	 *            the listForm to set
	 */
	public void setForm(List<FormContainer> listForm) {
		// Replaces the list reference, so lists handed out earlier by getForm no longer affect
		// this object.
		this.listForm = listForm;
	}

}
