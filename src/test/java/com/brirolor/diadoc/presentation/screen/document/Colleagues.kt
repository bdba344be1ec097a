/*
 * Test helper that picks a department and then a colleague on a screen asking for a resolution.
 * Each step clicks a row of that screen, waits for its picker and the wanted entry, taps it, and
 * waits until the same screen is in front again. That order means the department is set before the
 * employee picker opens. The row lambdas are called only when they are needed, so each one finds
 * the screen's views as they are at that moment.
 */
package com.brirolor.diadoc.presentation.screen.document

import android.view.View
import androidx.fragment.app.Fragment
import com.brirolor.diadoc.presentation.screen.department.DepartmentListFragment
import com.brirolor.diadoc.presentation.screen.employee.EmployeeListFragment
import com.brirolor.diadoc.start.AppDriver

/**
 * On a screen that asks colleagues for a resolution ([screen]), [department] and then [colleague]
 * picked by tapping, in the pickers that its department and employee rows open.
 */
fun AppDriver.pickColleague(screen: Fragment, departmentRow: () -> View, employeeRow: () -> View, department: String, colleague: String) {
    departmentRow().performClick()
    waitFor<DepartmentListFragment>()
    waitUntil("the departments") { department in texts() }
    tap(department)
    // The identity check requires the very same fragment instance to be back in front, not a
    // recreated one.
    waitUntil("back from the departments") { front === screen }
    employeeRow().performClick()
    waitFor<EmployeeListFragment>()
    waitUntil("the colleagues") { colleague in texts() }
    tap(colleague)
    waitUntil("back from the colleagues") { front === screen }
}
