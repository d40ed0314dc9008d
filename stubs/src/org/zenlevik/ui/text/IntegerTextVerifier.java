/* Stand-in for the host designer's text helpers: lets only digits be typed into a text box. */
package org.zenlevik.ui.text;

import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;

public class IntegerTextVerifier implements VerifyListener {

    public void verifyText(VerifyEvent e) {
        e.doit = e.text.chars().allMatch(Character::isDigit);
    }
}
