package app.coroutines

import kotlinx.coroutines.flow.FlowCollector
import resource.Resource
import timber.log.Timber

/**
 * Takes the results of one of [ProfileViewModel]'s own calls (kind 0: the user id, 1: the device
 * info) into its state; a failure also goes to the activity to be shown.
 */
class ResultCollector(
    private val viewModel: ProfileViewModel,
    private val kind: Int,
) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) {
        Timber.d("Result %d: %s", kind, value)
        viewModel.state.value = value
        if (value is Resource.Failure) {
            viewModel.failures.send(value)
        }
    }
}
